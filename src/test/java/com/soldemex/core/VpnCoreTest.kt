/*
 * Drives VpnStateService and OpenVPNService under Robolectric against a local backend. In these
 * tests connectState 0 pairs with the "Not connected" notification, 1 with "Connected", 2 is
 * published while servers are tried, 3 right after TimberWork asks for a disconnect, and 4 when
 * every server has failed. Each test first resets the shared statics and creates both services.
 * Their binders are registered so that binding resolves to them, and the startup component is run
 * until the certificate profile is loaded. Robolectric only records service starts, so drive()
 * passes each recorded intent to the matching service.
 */
package com.soldemex.core

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import api.ByteCountListener
import com.core.openvpn.core.ConnectionStatus
import com.core.openvpn.core.ConnectionStatus.*
import com.core.openvpn.core.OpenVPNService
import com.core.openvpn.core.VpnStatus
import com.core.openvpn.provide.OpenVpnCertUtil
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.TestApp
import com.soldemex.tools.hots.ui.activity.MainActivity
import com.soldemex.tools.hots.ui.work.TimberWork
import kotlinx.coroutines.runBlocking
import model.VpnServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.Executor

/** The VPN core: MyVpns and VpnStateService driving the engine, OpenVpnImpl's states, the notification. */
@RunWith(RobolectricTestRunner::class)
class VpnCoreTest {
    companion object {
        /**
         * Starts the backend once per test class; TestApp swallows the error if another class
         * already started it.
         */
        @BeforeClass @JvmStatic fun backend() = TestApp.startBackend()
    }

    private val app get() = TestApp.app
    private lateinit var service: ServiceController<VpnStateService>
    private lateinit var engine: ServiceController<OpenVPNService>

    @Before
    fun services() {
        TestApp.newProcess()
        ShadowVpnService.setPrepareResult(null) // the user has allowed the VPN before
        // Statics outlive the previous test, so the state and the engine status are reset before
        // the services exist and cannot replay an old state.
        VpnManager.updateStatus(0)
        VpnStatus.updateStateString("NOPROCESS", "", 0, LEVEL_NOTCONNECTED)
        service = Robolectric.buildService(VpnStateService::class.java).create()
        engine = Robolectric.buildService(OpenVPNService::class.java).create()
        val vpnIntent = Intent(app, VpnStateService::class.java)
        val engineIntent = Intent(app, OpenVPNService::class.java).setAction(OpenVPNService.START_SERVICE)
        // Binds to either intent now return the binder of the service created above rather than
        // nothing.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(vpnIntent, vpnIntent.component, service.get().onBind(vpnIntent))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(engineIntent, engineIntent.component, engine.get().onBind(engineIntent))
        // Robolectric creates manifest providers only on first use: run the startup entry as the device would
        AppInitializer.getInstance(app).initializeComponent(VpnStartUp::class.java)
        // Waits, by default up to 20 seconds, for the startup work to fill profile1; a connect
        // before that would have no profile.
        TestApp.runUntil { OpenVpnCertUtil.profile1 != null }
    }

    @After
    fun stop() {
        // Destroying both services keeps their registrations from reaching the next test.
        service.destroy()
        engine.destroy()
    }

    /** Hands the started services their intents (Robolectric only records them); counts engine starts. */
    private fun drive(): Int {
        var engineStarts = 0
        while (true) {
            // Each read removes the intent from Robolectric's queue, so the loop ends once every
            // recorded start has been handled.
            val intent = shadowOf(app).nextStartedService ?: return engineStarts
            if (intent.action == OpenVPNService.START_SERVICE) continue // a bind, which Robolectric records too
            // Intents aimed at OpenVPNService go to the engine; anything else is taken to be for
            // VpnStateService.
            if (intent.component?.className == OpenVPNService::class.java.name) {
                engine.get().onStartCommand(intent, 0, 1)
                engineStarts++
            } else service.get().onStartCommand(intent, 0, 1)
        }
    }

    /**
     * A null notification renders as "null / null", because toString on a null receiver yields
     * "null".
     */
    private fun shown(n: Notification?) =
        n?.extras?.getCharSequence(Notification.EXTRA_TITLE).toString() + " / " + n?.extras?.getCharSequence(Notification.EXTRA_TEXT)

    private fun notification() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()

    @Test
    fun connectsThroughMyVpnsAndTimberWorkDisconnects() {
        // Speeds are appended from listener callbacks while runUntil reads them, so both sides
        // lock the list.
        val received = mutableListOf<Long>()
        val traffic = object : ByteCountListener {
            override fun onFlowChange(speedIn: Long, speedOut: Long) { synchronized(received) { received.add(speedIn) } }
        }
        VpnManager.addListener(traffic)
        runBlocking { app.vpn.autoConnect(arrayListOf(VpnServer("localhost", 11940, false))) }
        shadowOf(Looper.getMainLooper()).idle()
        // After the main looper is idled the service has only published 2; no engine start has
        // been handled yet.
        assertEquals(2, VpnManager.connectState)

        // Each tick hands the newly recorded starts to the services, until the engine reports a
        // connection.
        assertTrue(TestApp.runUntil(10) { drive(); VpnManager.connectState == 1 })
        // the echoing peer sends the keepalive pings back: the byte count grows
        assertTrue(TestApp.runUntil(10) { synchronized(received) { received.toSet().count { it > 0 } >= 2 } })
        assertTrue(shown(notification()), shown(notification()).startsWith("Connected / ↓"))
        VpnManager.removeListener(traffic)

        // Direct executors run the worker on the calling thread. The progress and foreground
        // updaters return futures that are never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, Executor { it.run() }, WorkManagerTaskExecutor(Executor { it.run() }),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() }, ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() })
        assertEquals(ListenableWorker.Result.success(), runBlocking { TimberWork(app, params).doWork() })
        // The disconnect has begun but not finished, so 3 is seen before the state falls to 0.
        assertEquals(3, VpnManager.connectState)
        assertTrue(TestApp.runUntil(10) { VpnManager.connectState == 0 })
        assertEquals(app.getString(R.string.app_name) + " / Not connected", shown(notification()))
    }

    @Test
    fun connectEndsFailedWhenEveryServerPortIsClosed() {
        // Each port was bound and released by use, so normally nothing listens on it when the
        // engine connects.
        val closed = List(2) { ServerSocket(0).use { it.localPort } }
        runBlocking { app.vpn.autoConnect(ArrayList(closed.map { VpnServer("127.0.0.1", it, false) })) }
        var engineStarts = 0
        // drive() returns only the starts of one tick, so they are added up over the whole wait.
        assertTrue(TestApp.runUntil(15) { engineStarts += drive(); VpnManager.connectState == 4 })
        // the first failure is held back while the second server is tried
        assertEquals(2, engineStarts)
    }

    @Test
    fun engineLevelsMapToStatesAndAFailureWaitsForTheEngineToStop() {
        (service.get().onBind(null) as VpnStateService.InnerVpnBinder).connect(listOf(VpnServer("localhost", 1, false)))
        // Posts a state name and level to VpnStatus, idles the main looper so the listener runs,
        // and returns the resulting state. The name defaults to the enum name.
        fun level(level: ConnectionStatus, name: String = level.name): Int {
            VpnStatus.updateStateString(name, "", 0, level)
            shadowOf(Looper.getMainLooper()).idle()
            return VpnManager.connectState
        }
        assertEquals(2, VpnManager.connectState)
        // while the list is tried, a failure waits for the engine's NOPROCESS, then the next server
        // is tried; with the list used up, 4 is published
        assertEquals(2, level(LEVEL_START))
        assertEquals(2, level(UNKNOWN_LEVEL))
        assertEquals(2, level(LEVEL_CONNECTING_NO_SERVER_REPLY_YET))
        assertEquals(4, level(LEVEL_NOTCONNECTED, "NOPROCESS"))
        // With the list used up, levels map directly: UNKNOWN_LEVEL now gives 4 where it gave 2
        // during the attempt, and LEVEL_NOTCONNECTED gives 0.
        listOf(
            LEVEL_CONNECTED to 1, LEVEL_VPNPAUSED to 1, LEVEL_NONETWORK to 1, LEVEL_WAITING_FOR_USER_INPUT to 1,
            LEVEL_CONNECTING_SERVER_REPLIED to 2, LEVEL_AUTH_FAILED to 4, LEVEL_NOTCONNECTED to 0,
            UNKNOWN_LEVEL to 4, LEVEL_START to 2,
        ).forEach { (lvl, state) -> assertEquals(lvl.name, state, level(lvl)) }
    }

    @Test
    fun notificationShowsConnectedWithByteCountsAndNotConnected() {
        val factory = VpnManager.getNotifyHelper().vNotification!!
        // 2048 must show as 2.0 kB and 3 * 1048576 as 3.0 MB, so sizes are divided by 1024.
        val connected = factory.buildStatusNotification(app, 1, 2048, 3 * 1048576, 2000, 0)
        assertEquals("Connected / ↓2.0 kB 8.0 kbit/s - ↑3.0 MB 0.0 bit/s", shown(connected))
        // Tapping the notification must open MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(connected.contentIntent).savedIntent.component!!.className)
        assertEquals(app.getString(R.string.app_name) + " / Not connected", shown(factory.buildNotification(app, 0)))
    }
}

/*
 * Checks how the app turns a backend reply into its server list, chosen server, ad switches, saved
 * reply, location and install report, with each test serving its own reply text. Every test
 * instance writes DATA to a fresh temp file and starts a BackendStub on it. settle waits for the
 * startup work of a new process, then points the app's port-8080 requests at that stub. Tests call
 * the managers directly and idle the main looper so posted values land before asserting. restore
 * removes the proxy, stops the stub, deletes the file and fetches from the shared backend again.
 */
package com.soldemex.tools.hots.manager

import android.os.Bundle
import android.os.Looper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.gson.Gson
import com.soldemex.tools.hots.ReferrerStateListener
import com.soldemex.tools.hots.StarApp
import com.soldemex.tools.hots.TestApp
import com.soldemex.tools.hots.common.bean.VpsBean
import com.soldemex.tools.hots.ext.kv
import device.DeviceInfo
import e6.AdConfigHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStub
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.nio.file.Files

/** Server list, location, referrer and reports, each against a backend stand-in holding this test's data. */
@RunWith(RobolectricTestRunner::class)
class ServerDataTest {
    /**
     * The shared backend is started once for the class; each test's own stub sits in front of it
     * only while route is in force.
     */
    companion object {
        @BeforeClass @JvmStatic fun backend() = TestApp.startBackend()

        // The device's countryCode is US; "[down" never answers a ping.
        const val DATA = """
region|US|USA,UK
region|*|JAPAN
server|New York|USA|us|Free|127.0.0.1|0|10|3|||1|false
server|Dallas|USA|us|Free|[down|0|10|0|||1|false
server|Berlin|Germany|de|Free|127.0.0.1|0|10|0|||1|false
server|London|Uk|gb|Free|localhost|0|10|1|||1|false
server|New York|USA|us|Free|localhost|0|10|2|||1|false
hmd|com.example.mine
switch|hot|false
switch|clkDis|true
location|*|CN|Beijing
"""
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own file and may
     * rewrite it, as later tests do, without touching the others.
     */
    private val data = Files.createTempFile("servers", ".txt").also { Files.writeString(it, DATA) }
    /**
     * Port 0 asks for any free port; settle reads the bound one back through address.port.
     */
    private val own = BackendStub.start(0, data)
    /**
     * The selector in force before any route, put back in restore so the proxy does not outlive
     * this test.
     */
    private val direct = ProxySelector.getDefault()

    /** The base URL (localhost:8080) is a resource, so its requests reach [port] through a proxy. */
    private fun route(port: Int) = ProxySelector.setDefault(object : ProxySelector() {
        // Only plain http to port 8080 goes through the stub; every other URI stays direct.
        override fun select(uri: URI) = listOf(
            if (uri.scheme == "http" && uri.port == 8080) Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))
            else Proxy.NO_PROXY
        )
        // When nothing listens, the connection error still reaches the caller; this callback is
        // only told of it.
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    })

    @Before fun settle() {
        TestApp.newProcess()
        // StarApp.onCreate fetches servers and location in the background: let that finish first.
        val scope = StarApp::class.java.getDeclaredField("scope\$delegate").apply { isAccessible = true }
        // Joins every child job of the app's lazily made scope; one still running could post the
        // shared backend's list over this test's result.
        runBlocking {
            ((scope.get(TestApp.app) as Lazy<*>).value as CoroutineScope).coroutineContext.job.children.forEach { it.join() }
        }
        // Routed only after the startup jobs end, so those jobs keep using the shared backend.
        route(own.address.port)
    }

    @After fun restore() {
        // The proxy goes first so the fetch below reaches the shared backend rather than the
        // stopped stub.
        ProxySelector.setDefault(direct)
        own.stop(0)
        Files.delete(data)
        fetch() // the shared stand-in's list again, for the tests after this one
    }

    private fun fetch() {
        // requestVpsData suspends until the reply is handled; idling the main looper then runs
        // what it posted there, so vpsItemList and currentServer are current.
        runBlocking { ServerListManager.requestVpsData() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * hmdList is copied so that a later change made in place still shows as a difference.
     */
    private fun state() = listOf(
        ServerListManager.vpsItemList.value, ServerListManager.currentServer.value,
        AdConfigHolder.cfdBean, AdConfigHolder.hmdList.toList()
    )

    @Test
    fun serverListKeepsRegionThenNearBestPingThenLowestOstype() {
        // Region US maps to USA and UK, so the candidates are both New York hosts and London. With
        // a best ping of 10, near keeps pings under 12, and among those the lowest ostype must
        // win.
        fetch()
        val groups = ServerListManager.vpsItemList.value!!
        val chosen = ServerListManager.currentServer.value!!
        val servers = groups.flatMap { it.dataList }
        val region = servers.filter { it.country.uppercase() in listOf("USA", "UK") }
        val best = region.minOf { it.ping }
        val near = region.filter { it.ping < best * 1.2 }
        // Dallas (no answer) and Berlin (other region) have the lowest ostype but are out.
        assertEquals(9999f, servers.single { it.alisaname == "Dallas" }.ping, 0f)
        assertTrue("$chosen of $servers", chosen in near)
        assertEquals(near.minOf { it.ostype }, chosen.ostype)
        // Groups in reply order, but the chosen one's first and only it flagged.
        val first = groups.single { chosen in it.dataList }.group
        // For example, if London is chosen the order must be London, New York, Dallas, Berlin.
        assertEquals(listOf(first) + (listOf("New York", "Dallas", "Berlin", "London") - first), groups.map { it.group })
        assertEquals(listOf(true, false, false, false), groups.map { it.pick && it.fast })
        // The two New York lines form one group and keep their reply order inside it.
        assertEquals(listOf("127.0.0.1", "localhost"), groups.single { it.group == "New York" }.dataList.map { it.host })
        // The reply's switches and hmdList replace the old; unsent switches keep their defaults.
        assertEquals(listOf(false, true, true), listOf("hot", "clkDis", "mci").map(AdConfigHolder::isEnabled))
        assertEquals(listOf("com.example.mine"), AdConfigHolder.hmdList)
        // The reply is kept in the files dir, pings and all.
        val saved = Gson().fromJson(File(TestApp.app.filesDir, "super_s").readText(), VpsBean::class.java)
        // Compared with the live servers, which carry measured pings, so a saved copy without them
        // would fail.
        assertEquals(servers.toSet(), saved.fastServerList!!.toSet())
    }

    @Test
    fun replyWithoutServersOrNoBackendChangesNothing() {
        fetch()
        val before = state()
        // This reply has a region, an hmd entry and a switch but no server line; if any part were
        // applied, state would differ.
        Files.writeString(data, "region|*|GERMANY\nhmd|other\nswitch|clkDis|false\n")
        fetch()
        assertEquals(before, state())
        // ServerSocket(0) takes a free port and use closes it again, so the request is refused.
        route(ServerSocket(0).use { it.localPort }) // nothing listens there
        fetch()
        assertEquals(before, state())
    }

    @Test
    fun locationLookupKeepsAnswerAndFlagsChina() {
        runBlocking { DataManager.getLocationIp() }
        // The location line answers CN and Beijing for any region, and dip is expected to be
        // 127.0.0.1.
        assertEquals(mapOf("dcountry" to "CN", "dcity" to "Beijing", "dip" to "127.0.0.1"), AdConfigHolder.locationData)
        // A1 must be true after a CN answer and false once the answer is GB.
        assertTrue(kv.getBoolean("A1", false))
        Files.writeString(data, "location|*|GB|London\n")
        runBlocking { DataManager.getLocationIp() }
        assertEquals("London", AdConfigHolder.locationData!!["dcity"])
        assertFalse(kv.getBoolean("A1", true))
    }

    @Test
    fun referrerWithoutGoogleMarksAdSourceAndIsReported() {
        // The second case has google only outside utm_source, yet it must count as coming from an
        // ad.
        for ((referrer, fromAd) in listOf("utm_source=google-play" to false, "utm_source=facebook&x=google" to true, "utm_source=unity" to true)) {
            // Reset on each round so an earlier round's mark cannot carry over.
            kv.putBoolean("USER_IN_SOURCE", false)
            val client = object : InstallReferrerClient() {
                var ended = false
                override fun isReady() = !ended
                // Does nothing because the test calls the setup callback itself; ended records
                // that the listener closes the client.
                override fun startConnection(listener: InstallReferrerStateListener) {}
                override fun endConnection() { ended = true }
                override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) })
            }
            ReferrerStateListener(client).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
            assertTrue(client.ended)
            val report = """{"andId":"${DeviceInfo.androidId}","type":"install","ref":"$referrer"}"""
            assertTrue(report, TestApp.runUntil(10) { report in BackendStub.REPORTS })
            // A true status is waited for up to 10; a false one is only checked to stay false, so
            // a short bound keeps the loop quick.
            assertEquals(referrer, fromAd, TestApp.runUntil(if (fromAd) 10 else 1) { AdConfigHolder.adStatus })
        }
    }

}

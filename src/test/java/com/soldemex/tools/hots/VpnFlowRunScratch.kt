package com.soldemex.tools.hots

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.core.openvpn.core.OpenVPNService
import com.soldemex.core.VpnManager
import com.soldemex.core.VpnStateService
import com.soldemex.tools.hots.manager.ServerListManager
import com.soldemex.tools.hots.ui.activity.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// SCRATCH (vpn helper's hand run, to be deleted): the connect flow from MainActivity's button.
@RunWith(RobolectricTestRunner::class)
class VpnFlowRunScratch {
    companion object {
        @BeforeClass @JvmStatic fun backend() = TestApp.startBackend()
    }

    @Test
    fun run() {
        val app = TestApp.app
        val service = Robolectric.buildService(VpnStateService::class.java).create()
        val engine = Robolectric.buildService(OpenVPNService::class.java).create()
        val vpnIntent = Intent(app, VpnStateService::class.java)
        val engineIntent = Intent(app, OpenVPNService::class.java).setAction(OpenVPNService.START_SERVICE)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(vpnIntent, vpnIntent.component, service.get().onBind(vpnIntent))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(engineIntent, engineIntent.component, engine.get().onBind(engineIntent))
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(com.soldemex.core.VpnStartUp::class.java)
        val drive = {
            while (true) {
                val i = shadowOf(app).nextStartedService ?: break
                println("started service ${i.component?.shortClassName} ${i.action}")
                if (i.component?.className == OpenVPNService::class.java.name) engine.get().onStartCommand(i, 0, 1)
                else service.get().onStartCommand(i, 0, 1)
            }
        }
        fun show(a: Activity) = println("[${a.javaClass.simpleName}] state=${VpnManager.connectState} " + TestApp.shownTexts(a).joinToString(" | "))
        fun open(i: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            return Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<Activity>, i).setup().get()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.runUntil(20, main) { ServerListManager.currentServer.value != null }
        println("server: " + ServerListManager.currentServer.value?.alisaname + " " + ServerListManager.currentServer.value?.host)
        main.findViewById<ViewPager2>(R.id.nav_main_page).currentItem = 1
        TestApp.runUntil(5, main) { main.findViewById<View>(R.id.proxy_btn) != null }
        show(main)
        main.findViewById<View>(R.id.proxy_btn).performClick()
        var next: Intent? = null
        TestApp.runUntil(10, main) { drive(); next = next ?: shadowOf(app).nextStartedActivity; next != null }
        println("consent asked: " + next)
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null)
        shadowOf(main).receiveResult(next!!, Activity.RESULT_OK, null)
        next = null
        TestApp.runUntil(10, main) { drive(); next = next ?: shadowOf(app).nextStartedActivity; next != null }
        println("next: " + next?.component?.className)
        val going = open(next!!)
        show(going)
        next = null
        TestApp.runUntil(45, going) { drive(); next = shadowOf(app).nextStartedActivity; next != null }
        show(main)
        println("next: " + next?.component?.className)
        val result = open(next!!)
        repeat(3) { TestApp.runUntil(3, result) { drive(); false }; show(result); println(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.map { it.extras.getCharSequence("android.text") }) }
        // disconnect from the result screen
        result.findViewById<View>(R.id.connect_ll0).performClick()
        val seen = mutableListOf<Activity>(result)
        var tries = 0
        while (tries++ < 4) {
            next = null
            TestApp.runUntil(30, *seen.toTypedArray()) { drive(); next = shadowOf(app).nextStartedActivity; next != null }
            println("next: " + next?.component?.className + " state=" + VpnManager.connectState)
            if (next == null || next!!.component == null) break
            val a = open(next!!)
            seen.add(a)
            show(a)
            if (a.javaClass.simpleName == "ConnectsActivity") { TestApp.runUntil(2, a) { false }; show(a); break }
        }
        println(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.map { it.extras.getCharSequence("android.text") })
        service.destroy()
        engine.destroy()
    }
}

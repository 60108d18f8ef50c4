/*
 * Drives each screen through Robolectric as a user would: open an activity, wait for its views,
 * tap, then check a text, a dialog or the next started activity. Every test begins in a fresh app
 * process served by the shared backend, whose startup fetch fills ServerListManager and
 * AdConfigHolder; fetched waits for that fetch where a test needs the list. The helpers poll
 * through TestApp.runUntil instead of idling once, because values arrive from background work.
 * After each test the VPN status is set back to 0 so a connected state cannot leak into the next
 * one.
 */
package com.soldemex.tools.hots.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldemex.core.VpnManager
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.TestApp
import com.soldemex.tools.hots.ext.kv
import com.soldemex.tools.hots.manager.ServerListManager
import com.soldemex.tools.hots.ui.activity.*
import dialog.ServerDialog
import e6.AdConfigHolder
import h6.DisconnectDialog
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowVpnService
import java.io.File

/** Each screen's main action, tapped through its activity with the backend stand-in running. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = TestApp.startBackend()
    }

    /**
     * Gives each test a fresh files dir and reruns startup, including the server fetch.
     */
    @Before fun newProcess() = TestApp.newProcess()
    @After fun notConnected() = VpnManager.updateStatus(0)

    /**
     * setup takes the activity through create, start and resume until it is visible, so its views
     * exist when this returns.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()
    /**
     * Only prints the visible texts to the test log; it asserts nothing.
     */
    private fun show(a: Activity) = println("[${a.javaClass.simpleName}] " + TestApp.shownTexts(a).joinToString(" | "))
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Returns the text even when the wait times out, so the caller's assertEquals shows the actual
     * value instead of a bare false.
     */
    private fun Activity.textSoon(id: Int, want: String): String {
        TestApp.runUntil(5, this) { findViewById<TextView>(id)?.text?.toString() == want }
        return text(id)
    }
    /**
     * Null-safe because a tab's views may not be inflated yet when the wait begins.
     */
    private fun Activity.has(id: Int) = TestApp.runUntil(5, this) { findViewById<View>(id)?.isShown == true }
    /**
     * The class name of the next activity started within 10 while the given activities keep
     * running, or null if none starts.
     */
    private fun next(vararg drawn: Activity) = TestApp.nextStarted(10, *drawn)?.component?.className

    /** Waits for this start's server fetch: it writes super_s (in this test's fresh files dir) after posting the list. */
    private fun fetched() {
        assertTrue(TestApp.runUntil(30) { File(TestApp.app.filesDir, "super_s").exists() })
        // The list is posted before the file is written, so idling delivers it to the observers.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun splashDeclineLeaves() {
        val splash = open(SplashOpenActivity::class.java)
        splash.tap(R.id.close)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainShowsServerAndStatusTabsInStepGuideOnce() {
        // Waits first so currentServer is set before MainActivity starts observing it.
        fetched()
        val name = ServerListManager.currentServer.value!!.alisaname
        val main = open(MainActivity::class.java)
        val pager = main.findViewById<ViewPager2>(R.id.nav_main_page)
        val menu = main.findViewById<BottomNavigationView>(R.id.home_menu)
        assertEquals(name, main.textSoon(R.id.name_txt, name))
        show(main)
        assertEquals(main.getString(R.string.main_not_connect), main.text(R.id.home_txt))
        // Selecting the menu item moves the pager to page 1, and setting the pager back to 0 below
        // selects the home item, so the two stay linked both ways.
        menu.selectedItemId = R.id.menu_tool
        assertEquals(1, pager.currentItem)
        // This first visit to the Tool tab shows the step guide.
        assertTrue(main.has(R.id.t_guide_ll))
        show(main)
        assertEquals(name, main.textSoon(R.id.tool_server_txt, name))
        pager.currentItem = 0
        assertEquals(R.id.menu_home, menu.selectedItemId)
        // A tab whose view goes while the screen stays takes its server observer with it.
        val views = main.supportFragmentManager.fragments.map { it.requireView() }
        val gone = listOf(R.id.name_txt, R.id.tool_server_txt).map { id -> views.firstNotNullOf { it.findViewById<TextView>(id) } }
        // commitNow detaches at once, destroying each fragment's view while the activity stays.
        main.supportFragmentManager.run { fragments.forEach { beginTransaction().detach(it).commitNow() } }
        val chosen = ServerListManager.currentServer.value!!
        ServerListManager.currentServer.value = chosen.copy(alisaname = "Elsewhere")
        // Both old views still show the first name, so their observers stopped with their views;
        // the value is put back so later steps see the real server.
        assertEquals(listOf(name, name), gone.map { it.text.toString() })
        ServerListManager.currentServer.value = chosen
        // Set by My location's connect entry: the Tool tab opens, without the guide, and asks for VPN consent.
        kv.putBoolean("BACK_HOME_ACTION", true)
        // VpnService.prepare then returns this intent, meaning consent is still needed, so the app
        // is expected to start it.
        ShadowVpnService.setPrepareResult(Intent("consent"))
        val again = open(MainActivity::class.java)
        assertEquals(1, again.findViewById<ViewPager2>(R.id.nav_main_page).currentItem)
        assertTrue(again.has(R.id.proxy_btn))
        assertFalse(again.findViewById<View>(R.id.t_guide_ll).isShown)
        // The flag is consumed once read.
        assertFalse(kv.getBoolean("BACK_HOME_ACTION", true))
        assertEquals("consent", TestApp.nextStarted(5, again)?.action)
    }

    @Test
    fun proxyWhileConnectedAsksThenOpensDisconnect() {
        val main = open(MainActivity::class.java)
        assertTrue(main.has(R.id.home_txt))
        // Status 1 is connected: home_txt switches to main_connected and the proxy button to the
        // connected icon.
        VpnManager.updateStatus(1)
        assertEquals(main.getString(R.string.main_connected), main.textSoon(R.id.home_txt, main.getString(R.string.main_connected)))
        main.findViewById<ViewPager2>(R.id.nav_main_page).currentItem = 1
        assertTrue(main.has(R.id.proxy_btn))
        assertEquals(R.mipmap.connected, shadowOf(main.findViewById<ImageView>(R.id.proxy_btn).drawable).createdFromResId)
        main.tap(R.id.proxy_btn)
        val dialog = ShadowDialog.getLatestDialog() as DisconnectDialog
        assertTrue(dialog.isShowing)
        // right_btn confirms: the dialog must close and the disconnect screen start.
        dialog.findViewById<View>(R.id.right_btn).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(GoDisConnActivity::class.java.name, next(main))
    }

    @Test
    fun entriesOpenTheirScreens() {
        val main = open(MainActivity::class.java)
        assertTrue(main.has(R.id.home_ll2))
        val home = listOf(R.id.home_ll2 to SpeedTestActivity::class, R.id.home_ll4 to AboutActivity::class,
            R.id.home_ll3 to ConnectsActivity::class, R.id.server_info_bar to ListActivity::class)
        // Each tap is followed by next, which takes that start, so each entry is checked on its
        // own; SpeedTestActivity is reached from both tabs.
        home.forEach { (id, type) -> main.tap(id); assertEquals(type.java.name, next(main)) }
        main.findViewById<ViewPager2>(R.id.nav_main_page).currentItem = 1
        assertTrue(main.has(R.id.tool_ll1))
        val tool = listOf(R.id.tool_ll1 to MyLocationActivity::class, R.id.tool_ll2 to WifyInfoActivity::class,
            R.id.tool_ll3 to SpeedTestActivity::class)
        tool.forEach { (id, type) -> main.tap(id); assertEquals(type.java.name, next(main)) }
    }

    @Test
    fun listPicksAGroupOrAsksWhileConnected() {
        fetched()
        // Group names come from the shared backend's list, and a group's row is looked up at its
        // index in that list, so the adapter must keep the same order.
        val groups = ServerListManager.vpsItemList.value!!.map { it.group }
        fun openList() = open(ListActivity::class.java).also { list ->
            TestApp.runUntil(5, list) { list.findViewById<RecyclerView>(R.id.recycler).childCount > 0 }
        }
        fun ListActivity.pick(group: String) = findViewById<RecyclerView>(R.id.recycler)
            .findViewHolderForAdapterPosition(groups.indexOf(group))!!.itemView.performClick()
        val list = openList()
        show(list)
        val rows = list.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(groups.size, rows.adapter!!.itemCount)
        // Only the rows laid out so far exist as views, so only their texts are checked.
        assertTrue(TestApp.shownTexts(list).containsAll(groups.take(rows.childCount)))
        // While disconnected, a pick switches at once and returns to MainActivity, which then
        // shows the new server.
        list.pick("Japan Tokyo")
        assertEquals(MainActivity::class.java.name, next(list))
        val main = open(MainActivity::class.java)
        assertEquals("Japan Tokyo", main.textSoon(R.id.name_txt, "Japan Tokyo"))

        VpnManager.updateStatus(1)
        val connected = openList()
        connected.tap(R.id.refresh_ll)
        // While connected, refresh asks first, showing the refresh text.
        val dialog = ShadowDialog.getLatestDialog() as ServerDialog
        assertEquals(connected.getString(R.string.refresh_vpn_toast), dialog.binding!!.toastTxt.text.toString())
        dialog.binding!!.cancelBtn.performClick()
        // The same dialog is reused: after cancel, picking another group shows it again with the
        // switch text, and the server stays unchanged until ok.
        connected.pick("UK London")
        assertTrue(dialog.isShowing)
        assertEquals(connected.getString(R.string.switch_vpn_toast), dialog.binding!!.toastTxt.text.toString())
        assertEquals("Japan Tokyo", ServerListManager.currentServer.value!!.alisaname)
        dialog.binding!!.okBtn.performClick()
        assertEquals("UK London", ServerListManager.currentServer.value!!.alisaname)
        assertEquals(MainActivity::class.java.name, next(connected))
    }

    @Test
    fun myLocationShowsBackendValuesAndRefreshAsksAgain() {
        // The startup location lookup runs in the background, so its answer is awaited before the
        // screen opens.
        assertTrue(TestApp.runUntil(10) { AdConfigHolder.locationData != null })
        val loc = open(MyLocationActivity::class.java)
        show(loc)
        val ip = AdConfigHolder.locationData!!["dip"].toString()
        // US and New York come from the shared backend; the ip is whatever the lookup stored.
        assertEquals(listOf("US", "New York", ip), listOf(R.id.country_txt, R.id.city_txt, R.id.ip_txt).map { loc.text(it) })
        // Cleared so the loading view stays up until the refresh brings a new answer.
        AdConfigHolder.locationData = null
        loc.tap(R.id.location_refresh)
        assertTrue(loc.findViewById<View>(R.id.location_load_ll).isShown)
        assertTrue(TestApp.runUntil(10, loc) { !loc.findViewById<View>(R.id.location_load_ll).isShown })
        assertEquals("New York", loc.text(R.id.city_txt))
        loc.tap(R.id.connect_ll0)
        // This is the flag MainActivity reads to open the Tool tab and ask for consent, as checked
        // in the main screen test.
        assertTrue(kv.getBoolean("BACK_HOME_ACTION", false))
        assertEquals(MainActivity::class.java.name, next(loc))
    }

    @Test
    fun aboutSpeedTestAndNetworkCheckShowTheirValues() {
        val about = open(AboutActivity::class.java)
        show(about)
        assertEquals(about.getString(R.string.current_version, "2.5.6"), about.text(R.id.version))
        assertTrue(about.text(R.id.email).endsWith(about.getString(R.string.info_contact_label)))
        // toolbar_rel acts as back and finishes the screen.
        about.tap(R.id.toolbar_rel)
        assertTrue(about.isFinishing)

        // The counters start at zero before the screen's first sample, so the next sample's change
        // is exactly the values set below.
        ShadowTrafficStats.setTotalTxBytes(0)
        ShadowTrafficStats.setTotalRxBytes(0)
        val speed = open(SpeedTestActivity::class.java)
        // The bytes of the last second, not the packets.
        ShadowTrafficStats.setTotalTxBytes(2_500_000)
        ShadowTrafficStats.setTotalTxPackets(1_800)
        ShadowTrafficStats.setTotalRxBytes(300_000)
        // 300,000 bytes show as 300kb/s, so a kilobyte here is 1000 bytes, and 2,500,000 show as
        // 2mb/s, with the fraction dropped.
        assertEquals("2mb/s", speed.textSoon(R.id.tx_txt, "2mb/s"))
        assertEquals("300kb/s", speed.text(R.id.rx_txt))
        show(speed)
        speed.tap(R.id.toolbar_rel)
        assertTrue(speed.isFinishing)

        // Kept as a controller so the test can drive the lifecycle through to destroy itself.
        val check = Robolectric.buildActivity(WifyInfoActivity::class.java).setup()
        val wify = check.get()
        assertTrue(wify.has(R.id.result_1))
        show(wify)
        // Ends the screen before its next section pings hosts outside this machine.
        wify.tap(R.id.ok)
        check.pause().stop().destroy()
        // The status line keeps its text after destroy.
        assertTrue(wify.text(R.id.status_value).isNotBlank())
        // No activity is passed because this one is already destroyed; MainActivity is what the ok
        // tap started.
        assertEquals(MainActivity::class.java.name, next())
    }
}

/*
 * Exercises the shared app behaviour through real activities: consent that survives a restart, the
 * splash progress restarting after a pause, a second tap within a second being dropped, and the
 * splash reopening only after the app returns from the background. Every activity opened through
 * open() is closed after the test unless the test closed it earlier.
 */
package com.soldemex.tools.hots

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ProgressBar
import com.soldemex.tools.hots.gad.DaFactory
import com.soldemex.tools.hots.ui.activity.MainActivity
import com.soldemex.tools.hots.ui.activity.MyLocationActivity
import com.soldemex.tools.hots.ui.activity.SplashOpenActivity
import com.soldemex.tools.hots.ui.fragment.ToolFragment
import androidx.viewpager2.widget.ViewPager2
import e6.AdConfigHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The shared glue as a user meets it: stored consent, tap gating, the hot-start splash. */
@RunWith(RobolectricTestRunner::class)
class GlueTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = TestApp.startBackend()
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> open(type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type).setup().also { opened += it }

    @Before fun newProcess() = TestApp.newProcess()

    @After fun closeAll() = opened.forEach { it.close() }

    /**
     * Reading removes the start from Robolectric's record, so each start is seen once.
     */
    private fun started() = shadowOf(TestApp.app).nextStartedActivity?.component?.className

    @Test
    fun consentIsKeptAcrossRestart() {
        val first = open(SplashOpenActivity::class.java).get()
        val panel = first.findViewById<View>(R.id.privacy_frame)
        // The splash is drawn on each tick while the privacy panel is awaited.
        assertTrue(TestApp.runUntil(2, first) { panel.isShown })
        first.findViewById<View>(R.id.agree).performClick()
        // The controller is taken out of the list as it is closed, so the cleanup does not close
        // it a second time.
        opened.removeAt(0).close()

        // a new start reads the stored consent: no privacy panel, the progress runs and leaves
        DaFactory.adCache.clear()
        DaFactory.loadingFlags["T1"] = true // an interstitial still loading: no ad ends the wait early
        val screen = open(SplashOpenActivity::class.java)
        val again = screen.get()
        val progress = again.findViewById<ProgressBar>(R.id.progress_bar)
        fun now() = SystemClock.uptimeMillis()
        // The time from progress 1 to 50 is about half a fill and serves as the yardstick below.
        assertTrue(TestApp.runUntil(20, again) { progress.progress >= 1 })
        val filling = now()
        assertTrue(TestApp.runUntil(20, again) { progress.progress >= 50 })
        val half = now() - filling
        // a pause halfway restarts the progress on resume: a whole fill again before it leaves
        screen.pause().resume()
        val resumed = now()
        assertTrue(TestApp.runUntil(20, again) { again.isFinishing })
        DaFactory.loadingFlags["T1"] = false
        // For example, if half took 1000 ms the splash must stay longer than 1500 ms after resume.
        // A fill restarted from zero takes about 2000 ms and passes; one that simply continued
        // takes about 1000 ms and fails.
        assertTrue("left ${now() - resumed} ms after resume, half took $half ms", now() - resumed > half * 3 / 2)
        assertFalse(again.findViewById<View>(R.id.privacy_frame).isShown)
        assertEquals(100, progress.progress)
    }

    /** The screen a tap started, waited for up to [ms] with the main looper's clock standing still. */
    private fun startedByTap(ms: Long = 5000): String? {
        // Waits in real time: idle() runs only the tasks already due, so delays on the main looper
        // do not elapse here.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun secondTapWithinASecondIsDropped() {
        val main = open(MainActivity::class.java).get()
        main.findViewById<ViewPager2>(R.id.nav_main_page).currentItem = 1
        // The fragment's view may appear only after later looper ticks, so it is looked up again
        // on each call.
        val tool = { main.supportFragmentManager.fragments.filterIsInstance<ToolFragment>().firstOrNull()?.view }
        assertTrue(TestApp.runUntil(5, main) { tool() != null })
        val location = tool()!!.findViewById<View>(R.id.tool_ll1)
        val clock = shadowOf(Looper.getMainLooper())
        location.performClick()
        assertEquals(MyLocationActivity::class.java.name, startedByTap())
        // The second tap lands 500 ms after the first, inside the one-second window.
        clock.idleFor(Duration.ofMillis(500))
        location.performClick() // dropped, not kept for later
        // The looper clock is now 1100 ms past the first tap, so the next tap is accepted, and a
        // kept second tap would have had time to fire.
        clock.idleFor(Duration.ofMillis(600))
        assertNull(startedByTap(1000))
        location.performClick()
        assertEquals(MyLocationActivity::class.java.name, startedByTap())
    }

    @Test
    fun hotSwitchOpensSplashOnReturnOnly() {
        // The "hot" switch comes from the server configuration, so the test waits until it has
        // arrived.
        assertTrue(TestApp.runUntil(20) { AdConfigHolder.cfdBean != null })
        assertTrue(AdConfigHolder.instance.isEnabled("hot"))
        val main = open(MainActivity::class.java)
        TestApp.runUntil(1) { false }
        // Drains every start of the cold start; none of them may be the splash.
        val cold = generateSequence { started() }.toList()
        assertFalse(SplashOpenActivity::class.java.name in cold)
        main.recreate() // turning the device does not leave the app
        TestApp.runUntil(1) { false }
        // A recreate must not count as leaving and returning.
        assertNull(started())

        // A stop followed by a start is a return from the background, which opens the splash.
        main.pause().stop()
        main.start().resume()
        assertEquals(SplashOpenActivity::class.java.name, started())
    }
}

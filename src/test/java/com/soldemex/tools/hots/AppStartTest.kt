/*
 * Follows the first launch from the manifest's launcher intent. The splash opens, its agree button
 * is clicked, and the next started activity must be MainActivity. That activity is then created
 * and must show some text. The texts on each screen are printed as the test goes.
 */
package com.soldemex.tools.hots

import android.app.Activity
import android.content.Intent
import com.soldemex.tools.hots.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: the manifest's launcher entry opens the splash, consent leads on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = TestApp.startBackend()
    }

    @Before fun newProcess() = TestApp.newProcess()

    /**
     * The class comes from the intent's component; setup() takes the activity through create,
     * start and resume.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(activity: Activity) =
        println("[${activity.javaClass.simpleName}] " + TestApp.shownTexts(activity).joinToString(" | "))

    @Test
    fun launcherOpensSplashThenMainScreen() {
        val app = TestApp.app
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show(splash)
        splash.findViewById<android.view.View>(R.id.agree).performClick()
        // Waits up to 30 seconds with the splash drawn on each tick, so animations that move only
        // when drawn can finish.
        val next = TestApp.nextStarted(30, splash)!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = open(next)
        // The condition is never true, so this just runs the looper for 5 seconds to let the main
        // screen's loading post its results.
        TestApp.runUntil(5) { false }
        show(main)
        assertTrue(TestApp.shownTexts(main).isNotEmpty())
    }
}

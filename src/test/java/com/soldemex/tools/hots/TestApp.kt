package com.soldemex.tools.hots

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStub
import com.soldemex.tools.hots.ext.appLifecycle
import androidx.lifecycle.LiveData
import com.soldemex.tools.hots.manager.ServerListManager
import lifecycle.AppLifecycle
import java.io.IOException
import java.time.Duration

/** What the tests share: the backend stand-in on the base-URL port, the main looper, the screens' texts. */
object TestApp {
    fun startBackend() {
        try {
            BackendStub.start(8080)
        } catch (e: IOException) {
            // already listening, started by an earlier sandbox of this JVM
        }
    }

    val app get() = RuntimeEnvironment.getApplication() as StarApp

    /**
     * Robolectric keeps statics between tests, so the activity tracker would still hold the
     * activities and the apps of earlier tests: each test starts with the tracker of a new process.
     */
    fun newProcess() {
        fun field(name: String) = AppLifecycle::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("liveActivities").get(appLifecycle) as MutableList<*>).clear()
        @Suppress("UNCHECKED_CAST")
        (field("listeners").get(appLifecycle) as MutableList<Any>).retainAll(listOf(app))
        field("startedCount").set(appLifecycle, 0)
        field("wasInBackground").set(appLifecycle, false)
        // A postValue still queued when the last test's looper was cleared leaves the LiveData
        // "pending" for good, and later posts only replace the pending value: deliver it. A post
        // being made right now is pending too, until its runnable is queued: give it time first.
        fun live(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        val data = listOf(ServerListManager.vpsItemList, ServerListManager.loading, ServerListManager.currentServer)
        fun stale() = data.filter { live("mPendingData").get(it) !== live("NOT_SET").get(null) }
        if (stale().isNotEmpty()) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        stale().forEach { (live("mPostValueRunnable").get(it) as Runnable).run() }
    }

    /**
     * Runs the main looper (and lets background work post to it) until [done] holds. The [drawn]
     * activities are drawn each tick, as a display would: MotionLayout moves only when drawn.
     */
    fun runUntil(seconds: Long = 20, vararg drawn: Activity, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            drawn.forEach { it.window.decorView.draw(canvas) }
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Waits for the app to start an activity, and returns its intent. */
    fun nextStarted(seconds: Long = 20, vararg drawn: Activity): Intent? {
        var intent: Intent? = null
        runUntil(seconds, *drawn) { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    fun shownTexts(activity: Activity): List<String> =
        texts(activity.window.decorView).filter { it.isNotBlank() }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

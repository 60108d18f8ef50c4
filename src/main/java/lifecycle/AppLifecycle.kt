package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the app's live activities and tells the process-state listeners when the app comes back
 * from the background (not on the cold start), goes to the background (the last started activity
 * stops), and when an activity becomes visible.
 */
class AppLifecycle : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onForeground(activity: Activity)
        fun onBackground()
        fun onOpenActivityVisible(activity: Activity)
    }

    private val liveActivities = mutableListOf<Activity>()

    /** Activities created and not yet destroyed, oldest first. */
    val activities: List<Activity>
        get() = liveActivities

    private val listeners = mutableListOf<Listener>()

    private var startedCount = 0

    /** True once the app has gone to the background; false during the cold start. */
    private var wasInBackground = false

    fun registerProcessStateListener(listener: Listener) {
        listeners.add(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        liveActivities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && wasInBackground) {
            wasInBackground = false
            listeners.forEach { it.onForeground(activity) }
        }
        listeners.forEach { it.onOpenActivityVisible(activity) }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        // A configuration change stops and restarts the activity without leaving the app.
        if (startedCount == 0 && !activity.isChangingConfigurations) {
            wasInBackground = true
            listeners.forEach { it.onBackground() }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        liveActivities.remove(activity)
    }
}

// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package z7

import android.content.Context

/** Runs the SDK start on the serial executor. */
class InitRunnable(private val manager: AdsSettingsManager, private val context: Context) : Runnable {
    override fun run() {
        manager.startInit(context)
    }
}

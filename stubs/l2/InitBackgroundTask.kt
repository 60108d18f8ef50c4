// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package l2

import android.content.Context
import z7.AdsSettingsManager

/** Runs the SDK start on a background executor. */
class InitBackgroundTask(private val manager: AdsSettingsManager, private val context: Context) : Runnable {
    override fun run() {
        manager.startInit(context)
    }
}

// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package z8

import android.content.Context
import z7.AdsClientConfig

/** Loads the client flags the start reads. */
object AdsInitHelper {
    /** Flag: start the SDK off the calling thread. */
    const val bgInitKey = "init_on_bg_thread"

    fun init(context: Context) {
        // No flag service here: the start stays on the calling thread.
        AdsClientConfig.instance.flags.putIfAbsent(bgInitKey, false)
    }
}

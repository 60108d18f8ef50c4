// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package z8

import android.util.Log

/** The SDK's log. */
object AdsLog {
    private const val TAG = "Ads"

    fun error(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }
}

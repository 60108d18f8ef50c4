package d6

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError

/** Holds the callback and the AdLoader of one native load. */
class AdmobNativeLoader(val callback: AdCallback) {
    var adLoader: AdLoader? = null

    /** Passes load failures and clicks of the native ad to the callback. */
    inner class AdEventListener : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            callback.onFail()
        }

        override fun onAdClicked() {
            callback.onClick()
        }
    }
}

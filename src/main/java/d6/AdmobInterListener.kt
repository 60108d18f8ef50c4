package d6

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Passes the result of an interstitial load to the loader's callback. */
class AdmobInterListener(private val loader: AdmobInterLoader) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        loader.callback.onSuccess(interstitialAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loader.callback.onFail()
    }
}

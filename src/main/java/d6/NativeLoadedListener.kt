package d6

import com.google.android.gms.ads.nativead.NativeAd

/** Passes a loaded native ad to the loader's callback. */
class NativeLoadedListener(private val loader: AdmobNativeLoader) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        loader.callback.onSuccess(nativeAd)
    }
}

// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here):
// only the members this app calls. There is no ad server here: a load answers later, posted to the
// main looper (never on the caller's stack), with a native ad for the requested ad unit.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** Loads native ads for one ad unit. */
class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
    private val nativeAdOptions: NativeAdOptions?,
) {
    fun loadAd(adRequest: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            nativeAdLoadedListener?.onNativeAdLoaded(NativeAd(adUnitId, adListener))
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var nativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null
        private var nativeAdOptions: NativeAdOptions? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder {
            nativeAdLoadedListener = listener
            return this
        }

        fun withAdListener(listener: AdListener): Builder {
            adListener = listener
            return this
        }

        fun withNativeAdOptions(options: NativeAdOptions): Builder {
            nativeAdOptions = options
            return this
        }

        fun build(): AdLoader = AdLoader(adUnitId, nativeAdLoadedListener, adListener, nativeAdOptions)
    }
}

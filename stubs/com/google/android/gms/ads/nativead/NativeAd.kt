// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here):
// only the members this app calls. With no ad server, the ad's only asset is its headline, the ad
// unit it was loaded for; the other assets are absent, as they may be in any native ad.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener

/** A loaded native ad. */
class NativeAd internal constructor(adUnitId: String, private val adListener: AdListener?) {
    val headline: String? = adUnitId
    val body: String? = null
    val callToAction: String? = null
    val icon: Image? = null
    val mediaContent: MediaContent? = null

    private var onPaidEventListener: OnPaidEventListener? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        onPaidEventListener = listener
    }

    /** A click on one of the ad's registered views in a [NativeAdView]. */
    internal fun recordClick() {
        adListener?.onAdClicked()
    }

    /** An image asset of a native ad. */
    abstract class Image {
        abstract val drawable: Drawable?
    }

    /** Told when a native ad has loaded. */
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here):
// only the members this app calls. A FrameLayout usable as a layout root; setting the ad makes the
// registered asset views report clicks to the ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The root view of a native ad; the asset views are registered before the ad is set. */
class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var headlineView: View? = null
    var iconView: View? = null
    var bodyView: View? = null
    var mediaView: MediaView? = null
    var callToActionView: View? = null

    var nativeAd: NativeAd? = null
        set(value) {
            field = value
            val assets = listOf(headlineView, iconView, bodyView, mediaView, callToActionView)
            for (view in assets) {
                view?.setOnClickListener(value?.let { ad -> View.OnClickListener { ad.recordClick() } })
            }
        }
}

/*
 * Shows a cached native ad in the given container while the lifecycle is resumed. Construction
 * registers this object as an observer. Each resume sizes and reveals the container, then polls
 * the shared cache for entries under "T3" or "T4" on a background dispatcher. It takes one entry
 * and binds it into an inflated ad view on the main thread. The checkingAd flag is shared by these
 * steps and gates both the resizing and the polling. Stopping cancels the pending search, clears
 * the flag and hides the container.
 */
package com.soldemex.tools.hots.gad

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.soldemex.tools.hots.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import c6.AdInfo
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavDaProcess (
    private val lifecycle: Lifecycle,
    private val scope: LifecycleCoroutineScope,
    private val container: ViewGroup,
) : DefaultLifecycleObserver {
    /**
     * Only 34 and 51 are handled by the sizing and media branches; any other value leaves the
     * height unchanged and matches no media branch.
     */
    private val layoutType: Int = 34
    /**
     * Set once an ad has been found and reset only by stopSmallAdCheck, so while it is true,
     * resume skips resizing and findCachedAd returns null at once.
     */
    private var checkingAd: Boolean = false
    /**
     * Kept so that onStop can cancel a search that is still in progress.
     */
    private var adJob: Deferred<AdInfo?>? = null

    init {
        // Registering in init means construction alone starts resume and stop handling; onDestroy
        // removes the observer again.
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!checkingAd) {
            val params = container.layoutParams
            when(layoutType) {
                34 -> {
                    // At a density of 2.0, 120dp becomes 240 pixels.
                    params.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        120f,
                        container.resources.displayMetrics
                    ).toInt()
                }
                51 -> {
                    params.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        200f,
                        container.resources.displayMetrics
                    ).toInt()
                }
                else -> {
                    // height left unchanged
                }
            }

            // Reassigning the params applies the new height to the view.
            container.layoutParams = params
            container.visibility = View.VISIBLE
        }
        // The block is held back while the lifecycle is not resumed, and its work moves to
        // Dispatchers.Default.
        scope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                checkSmallAdShow()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        scope.launch {
            withContext(Dispatchers.IO) {
                stopSmallAdCheck()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
    }

    private suspend fun CoroutineScope.checkSmallAdShow() {
        adJob = async(Dispatchers.Default) {
            findCachedAd()
        }
        // A null result, from a skipped search, a non-resumed state or nothing to pick, ends here
        // without touching the views.
        val foundAd: AdInfo = adJob?.await() ?: return
        // View changes are made on the main thread.
        withContext(Dispatchers.Main.immediate) {
            showAd(foundAd)
        }
    }

    private suspend fun findCachedAd(): AdInfo?  {
        if (checkingAd) {
            return null
        }
        // Polling starts one second after the search begins.
        delay(1000)
        // poll the cache once a second until an ad is available
        while (DaFactory.adCache["T3"] == null && DaFactory.adCache["T4"] == null) {
            // If another search has already taken an ad and set the flag, this one ends empty.
            if (checkingAd) {
                return null
            }
            delay(1000)
        }
        // The flag is set even when the state check below fails, so later searches return null
        // until onStop clears it.
        checkingAd = true
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            val preAd = DaFactory.adCache["T3"]
            val highAd = DaFactory.adCache["T4"]
            if (preAd != null && highAd != null) {
                // Ties go to T4: with both priorities at 5, the comparison is false and highAd is
                // returned.
                if (preAd.priority > highAd.priority) {
                    // The chosen entry is removed so that a later search cannot pick it again.
                    DaFactory.adCache.remove("T3")
                    return preAd
                } else {
                    DaFactory.adCache.remove("T4")
                    return highAd
                }
            } else if (preAd != null) {
                DaFactory.adCache.remove("T3")
                return preAd
            } else if (highAd != null) {
                DaFactory.adCache.remove("T4")
                return highAd
            }
        }
        return null
    }

    private fun showAd(adInfo: AdInfo){
        container.visibility = View.VISIBLE
        // layoutType is written onto a shared lazy singleton, so every user of that instance sees
        // the last value set.
        val builderUtil = NavViewUtil.Builder.INSTANCE
        builderUtil.layoutType = layoutType
        val ad = adInfo.ad
        val inflater =
            container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adView = inflater.inflate(R.layout.nav_view, null) as NativeAdView

        // With a null ad, the container is made visible but its children stay unchanged.
        if (ad != null) {
            // Throws ClassCastException if the ad is not a NativeAd.
            ad as NativeAd
            if (ad.headline != null) {
                val headline = adView.findViewById<TextView>(R.id.small_head_line)
                headline.text = ad.headline
                adView.headlineView = headline
            }
            if (ad.icon == null) {
                adView.findViewById<AppCompatImageView>(R.id.small_app_icon).visibility = View.GONE
            } else {
                val icon = adView.findViewById<AppCompatImageView>(R.id.small_app_icon)
                icon.visibility = View.VISIBLE
                icon.scaleType = ImageView.ScaleType.CENTER_CROP
                icon.setImageDrawable(ad.icon!!.drawable)
                adView.iconView = icon
            }
            if (ad.body == null) {
                adView.findViewById<TextView>(R.id.small_body).visibility = View.GONE
            } else {
                val body = adView.findViewById<TextView>(R.id.small_body)
                body.visibility = View.VISIBLE
                body.text = ad.body
                adView.bodyView = body
            }
            val mediaView = adView.findViewById<MediaView>(R.id.small_media_view)
            if (ad.mediaContent != null){
                // Media is shown only for layout 51, at a fixed 90dp height; layout 34 hides it
                // even when media exists.
                when(builderUtil.layoutType) {
                    34 -> mediaView.visibility = View.GONE
                    51 -> {
                        mediaView.visibility = View.VISIBLE
                        val params = mediaView.layoutParams
                        params.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            90f,
                            mediaView.resources.displayMetrics
                        ).toInt()
                        mediaView.layoutParams = params
                        mediaView.setMediaContent(ad.mediaContent!!)
                        adView.mediaView = mediaView
                    }
                }
            } else {
                mediaView.visibility = View.GONE
            }

            if (ad.callToAction == null) {
                adView.findViewById<Button>(R.id.small_btn).visibility = View.GONE
            } else {
                val btn = adView.findViewById<Button>(R.id.small_btn)
                btn.visibility = View.VISIBLE
                btn.text = ad.callToAction
                adView.callToActionView = btn
            }
            // The ad is attached only after its asset views have been registered on adView.
            adView.nativeAd = ad
            // Replacing all children keeps at most one ad view in the container.
            container.removeAllViews()
            container.addView(adView)
        }
    }

    private suspend fun CoroutineScope.stopSmallAdCheck() {
        // Cancelling ends a running search at its next delay.
        adJob?.cancel()
        checkingAd = false
        adJob = null
        withContext(Dispatchers.Main.immediate) {
            // Clearing and hiding are skipped when the container is already not visible.
            if (container.visibility == View.VISIBLE) {
                container.removeAllViews()
                container.visibility = View.GONE
            }
        }
    }
}

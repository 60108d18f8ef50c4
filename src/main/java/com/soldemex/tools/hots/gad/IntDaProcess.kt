/*
 * Decides whether to show a cached interstitial ad when the user moves to the next page, and
 * reports the outcome through the callback given to the constructor. The checks run on the IO
 * dispatcher, while each callback call and the ad show switch to the main dispatcher. The callback
 * gets false when ads are off for the key, no ad is cached, or something throws, and true from the
 * first handler passed to FullScreenCallback.
 */
package com.soldemex.tools.hots.gad

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.soldemex.tools.hots.ext.getKv
import com.google.android.gms.ads.interstitial.InterstitialAd
import d6.FullScreenCallback
import e6.AdConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntDaProcess(
    _scope: LifecycleCoroutineScope,
    showActivity: FragmentActivity,
    withAction: (Boolean) -> Unit,
) {
    private val activity: Activity = showActivity
    private val callback = withAction

    suspend fun checkInterAdForNextPage(iAdKey: String): Any = withContext(Dispatchers.IO) {
        try {
            // Check np
            val config = AdConfigHolder.instance.config
            // Only the keys "hot", "mci" and "hn" map to config flags; any other key starts as
            // disabled.
            val enabled =
                when (iAdKey) {
                    "hot" -> config.hot
                    "mci" -> config.mci
                    "hn" -> config.hn
                    else -> false
                }

            // The source check runs only when the config flag is off and the stored USER_IN_SOURCE
            // value is true. For example, key "mci" with config.mci false and USER_IN_SOURCE true
            // falls back to isSourceEnabled("mci").
            val showNps =
                if (!enabled && getKv().getBoolean("USER_IN_SOURCE", false)) {
                    AdConfigHolder.instance.isSourceEnabled(iAdKey)
                } else {
                    enabled
                }

            if (!showNps) {
                withContext(Dispatchers.Main.immediate) {
                    callback.invoke(false)
                }
                return@withContext Unit
            }

            val adInfo = DaFactory.pollCachedAd()
            // A null result means there is no ad to show, so the callback gets false and the
            // method ends.
            if (adInfo == null) {
                withContext(Dispatchers.Main.immediate) {
                    callback.invoke(false)
                }
                return@withContext Unit
            }

            withContext(Dispatchers.Main.immediate) {
                try {
                    // The cast throws if the cached ad is not an InterstitialAd, and the inner
                    // catch turns that into false.
                    val loadedAd = adInfo.ad as InterstitialAd

                    loadedAd.show(activity)
                    // The content callback is attached after show is called, on the main thread;
                    // its first handler reports true to the caller.
                    loadedAd.setFullScreenContentCallback(
                        FullScreenCallback(
                            {
                                callback.invoke(true)
                            },
                            {
                                // Tăng bộ đếm quảng cáo xen kẽ
                                DaFactory.pendingCount++
                            },
                            {},
                            {},
                        ),
                    )
                    loadedAd
                } catch (e: Exception) {
                    callback.invoke(false)
                }
            }
        } catch (_: Exception) {
            // Any failure in the config or cache checks still ends with false being delivered on
            // the main thread.
            withContext(Dispatchers.Main.immediate) {
                callback.invoke(false)
            }
        }
    }
}

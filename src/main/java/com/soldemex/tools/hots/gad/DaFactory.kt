/*
 * Preloads interstitial and native ads from the Google Mobile Ads SDK into four named slots and
 * hands back cached interstitials on request. The entry points load and loadMain start slot loads,
 * and loadImpl makes a copy of a slot's configured queue of AdInfo entries. executeLoad then walks
 * that queue: slots T1 and T2 go to loadAdmobInterImpl, and T3 and T4 go to loadAdmobNavImpl. A
 * failure callback marks the entry's failTime and moves on to the next entry in the queue, while a
 * success stores the ad in adCache and clears the slot's loading flag. When the VPN was connected
 * at load start, load, paid and click events are sent as reports.
 */
package com.soldemex.tools.hots.gad

import c6.AdInfo
import com.soldemex.tools.hots.ext.kv
import com.soldemex.tools.hots.manager.ServerListManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import d6.AdCallback
import d6.AdmobInterListener
import d6.AdmobInterLoader
import d6.AdmobNativeLoader
import d6.NativeLoadedListener
import com.soldemex.core.VpnManager
import e6.AdConfigHolder
import device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reflectutil.SystemHelper
import device.Report
import java.util.LinkedList

object DaFactory {
    @JvmField
    var loadingFlags = HashMap<String, Boolean>()
    @JvmField
    var adCache = HashMap<String, AdInfo>()
    @JvmField
    var adQueues = HashMap<String, List<AdInfo>>()
    @JvmField
    var initialized = false
    @JvmField
    var pendingCount = 0
    @JvmField
    var clickCount = 0

    fun load(returnVpn: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            val cc = DeviceInfo.countryCode
            // Country codes are compared after uppercasing, so "cn" also skips all loading.
            if (cc.uppercase() == "CN" || cc.uppercase() == "IR") return@launch
            // T1 is requested on every call that passes the country check, T2 only with returnVpn,
            // and T4 needs both returnVpn and fewer than two clicks.
            async { loadImpl("T1") }.start()
            if (returnVpn) {
                async { loadImpl("T2") }.start()
            }
            if (clickCount < 2) {
                async { loadImpl("T3") }.start()
            }
            if (returnVpn && clickCount < 2) {
                async { loadImpl("T4") }.start()
            }
        }
    }

    fun loadMain() {
        GlobalScope.launch(Dispatchers.IO) {
            val cc = DeviceInfo.countryCode
            if (cc.uppercase() == "CN" || cc.uppercase() == "IR") return@launch
            // Users flagged as USER_IN_SOURCE get no preloading
            if (!kv.getBoolean("USER_IN_SOURCE", false)) {
                async { loadImpl("T1") }.start()
                async { loadImpl("T2") }.start()
                if (clickCount < 2) {
                    async { loadImpl("T3") }.start()
                    async { loadImpl("T4") }.start()
                }
            }
        }
    }

    /**
     * Takes the older of the two cached interstitials so it is used before it expires. For
     * example, with T1 loaded at 1000 and T2 at 2000, T1 is returned and removed. On equal times
     * T2 wins, and null is returned when neither slot holds an ad.
     */
    fun pollCachedAd(): AdInfo? {
        val t1 = adCache["T1"]
        val t2 = adCache["T2"]
        if (t1 != null && t2 != null) {
            return if (t1.loadTime < t2.loadTime) {
                adCache.remove("T1")
                t1
            } else {
                adCache.remove("T2")
                t2
            }
        }
        if (t1 != null) {
            adCache.remove("T1")
            return t1
        }
        if (t2 != null) {
            adCache.remove("T2")
            return t2
        }
        return null
    }

    /**
     * A fresh ad blocks a reload. With an ad loaded at time t, a call at t+2,999,999 returns,
     * while a call at t+3,000,000 drops the ad and loads again.
     */
    private suspend fun loadImpl(name: String) {
        val existing = adCache[name]
        if (existing != null) {
            // A cached ad stays valid for 50 minutes
            if (System.currentTimeMillis() - existing.loadTime < 3000000L) return
            adCache.remove(name)
        }
        if (loadingFlags[name] == true) return
        loadingFlags[name] = true
        val queue = adQueues[name] ?: return
        // The copy lets executeLoad poll entries without emptying adQueues. It is shallow, so the
        // failTime set on an AdInfo carries over to later loads.
        val list = LinkedList<AdInfo>(queue)
        executeLoad(name, list)
    }

    /**
     * Tries queue entries one at a time in order. Null entries, entries with a blank adId and
     * recently failed units are skipped by recursing on the rest of the queue.
     */
    private suspend fun executeLoad(tier: String, queue: LinkedList<AdInfo>) {
        withContext(Dispatchers.IO) {
            if (queue.isEmpty()) {
                // An exhausted queue releases the slot so a later loadImpl can start over.
                loadingFlags[tier] = false
                return@withContext
            }
            val ad = queue.poll()
            val id = ad?.adId
            if (ad != null && !id.isNullOrEmpty()) {
                // An ad unit that failed within the last 30 seconds is skipped
                if (System.currentTimeMillis() - ad.failTime < 30000L) {
                    executeLoad(tier, queue)
                    return@withContext
                }
                // Slot names pick the format: T1 and T2 are interstitials, and any other slot
                // loads a native ad.
                if (tier == "T1" || tier == "T2") {
                    loadAdmobInterImpl(ad, tier, queue)
                } else {
                    loadAdmobNavImpl(ad, tier, queue)
                }
            } else {
                executeLoad(tier, queue)
            }
        }
    }

    private suspend fun loadAdmobInterImpl(adInfo: AdInfo, tier: String, queue: LinkedList<AdInfo>) {
        withContext(Dispatchers.IO) {
            // Connection state is captured once here, so the reports below depend on whether the
            // VPN was connected when the load started, not when the ad returned.
            val nowStatus = VpnManager.connectState == 1
            val adTag = ServerListManager.currentHost()
            val loadStart = System.currentTimeMillis()
            val loader = AdmobInterLoader(object : AdCallback {
                override fun onSuccess(ad: Any) {
                    // A fresh AdInfo is cached, so the shared queue entry never holds the loaded
                    // ad object.
                    val info = AdInfo(adInfo.name, adInfo.adId, adInfo.level)
                    info.ad = ad
                    info.loadTime = System.currentTimeMillis()
                    loadingFlags[tier] = false
                    adCache[tier] = info
                    if (nowStatus) {
                        try {
                            (ad as InterstitialAd).setOnPaidEventListener { adValue ->
                                GlobalScope.launch(Dispatchers.IO) {
                                    // Paid events report the ad's currency, value in micros and
                                    // precision type.
                                    reportInterPaid(adTag, ad, adValue.currencyCode, adValue.valueMicros,
                                        adValue.precisionType, nowStatus)
                                }
                            }
                        } catch (e: Exception) {}
                        GlobalScope.launch(Dispatchers.IO) {
                            reportInterLoaded(adTag, ad, loadStart)
                        }
                    }
                }

                override fun onFail() {
                    GlobalScope.launch(Dispatchers.IO) {
                        // Failure continues with the same partly consumed queue, so the next
                        // candidate unit is tried.
                        retryAfterFail(adInfo, tier, queue)
                    }
                }

                override fun onClick() {}
            })
            // The SDK load call is made on the main thread and the result comes back through the
            // callback above.
            withContext(Dispatchers.Main.immediate) {
                InterstitialAd.load(
                    AdConfigHolder.instance.context,
                    adInfo.adId,
                    AdRequest.Builder().build(),
                    AdmobInterListener(loader)
                )
            }
        }
    }

    /**
     * Mirrors loadAdmobInterImpl for native ads, with one difference: clicks are also counted
     * here.
     */
    private suspend fun loadAdmobNavImpl(adInfo: AdInfo, tier: String, queue: LinkedList<AdInfo>) {
        withContext(Dispatchers.IO) {
            val nowStatus = VpnManager.connectState == 1
            val loadStart = System.currentTimeMillis()
            val adTag = ServerListManager.currentHost()
            val loader = AdmobNativeLoader(object : AdCallback {
                override fun onSuccess(ad: Any) {
                    val info = AdInfo(adInfo.name, adInfo.adId, adInfo.level)
                    info.ad = ad
                    info.loadTime = System.currentTimeMillis()
                    loadingFlags[tier] = false
                    adCache[tier] = info
                    if (nowStatus) {
                        (ad as NativeAd).setOnPaidEventListener { adValue ->
                            GlobalScope.launch(Dispatchers.IO) {
                                reportNavPaid(adTag, ad, adValue.currencyCode, adValue.valueMicros,
                                    adValue.precisionType, nowStatus)
                            }
                        }
                        GlobalScope.launch(Dispatchers.IO) {
                            reportNavLoaded(adTag, ad, loadStart)
                        }
                    }
                }

                override fun onFail() {
                    GlobalScope.launch(Dispatchers.IO) {
                        retryAfterFail(adInfo, tier, queue)
                    }
                }

                override fun onClick() {
                    // Clicks are counted in any connection state. From the second click on, each
                    // click sends a report.
                    clickCount++
                    if (clickCount >= 2) {
                        GlobalScope.launch(Dispatchers.IO) {
                            reportNavClick()
                        }
                    }
                }
            })
            withContext(Dispatchers.Main.immediate) {
                // The same loader object receives both the loaded native ad and the ad events, and
                // it keeps a reference to the built AdLoader.
                val builder = AdLoader.Builder(AdConfigHolder.instance.context, adInfo.adId)
                builder.forNativeAd(NativeLoadedListener(loader))
                builder.withAdListener(loader.AdEventListener())
                // Configure native ad video options
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                val adLoader = builder.build()
                loader.adLoader = adLoader
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * Stamping failTime makes executeLoad skip this unit for 30 seconds, including in later load
     * runs that share the same AdInfo. Exceptions from the retry are swallowed.
     */
    private suspend fun retryAfterFail(ad: AdInfo, tier: String, queue: LinkedList<AdInfo>) {
        try {
            ad.failTime = System.currentTimeMillis()
            executeLoad(tier, queue)
        } catch (e: Exception) {}
    }

    private fun reportInterLoaded(host: String, adObj: Any, start: Long) {
        try {
            // The hashCode of the ad object lets a loaded report be matched with later paid
            // reports for the same ad.
            SystemHelper.sendReport(Report.event, *arrayOf<Any?>(
                "type", "l_int", "host", host, "code", adObj.hashCode(),
                "load_time", System.currentTimeMillis() - start
            ))
        } catch (e: Exception) {}
    }

    private fun reportNavLoaded(host: String, adObj: Any, start: Long) {
        try {
            SystemHelper.sendReport(Report.event, *arrayOf<Any?>(
                "type", "l_nav", "host", host, "code", adObj.hashCode(),
                "load_time", System.currentTimeMillis() - start
            ))
        } catch (e: Exception) {}
    }

    private fun reportNavClick() {
        try {
            SystemHelper.sendReport(Report.event, *arrayOf<Any?>(
                "type", "navClickLimit", "counts", clickCount
            ))
        } catch (e: Exception) {}
    }

    private fun reportInterPaid(host: String, adObj: Any, currency: String, value: Long, precision: Int, loaded: Boolean) {
        try {
            // Unlike the other reports, this one goes through AdConfigHolder. It carries both
            // loadst, the state at load start, and nowConnst, the state at payment time.
            AdConfigHolder.instance.report(arrayOf<Any?>(
                "type", "p_int", "host", host, "code", adObj.hashCode(),
                "unit_p", currency, "ecpm", value, "prec", precision,
                "loadst", loaded, "nowConnst", VpnManager.connectState == 1
            ))
        } catch (e: Exception) {}
    }

    private fun reportNavPaid(host: String, adObj: Any, currency: String, value: Long, precision: Int, loaded: Boolean) {
        try {
            SystemHelper.sendReport(Report.event, *arrayOf<Any?>(
                "type", "p_nav", "host", host, "code", adObj.hashCode(),
                "unit_p", currency, "ecpm", value, "prec", precision,
                "loadst", loaded, "nowConnst", VpnManager.connectState == 1
            ))
        } catch (e: Exception) {}
    }
}

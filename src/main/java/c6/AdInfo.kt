package c6

/**
 * One ad unit of a tier's waterfall queue, and, once loaded, the cached ad. name is the tier
 * ("T1".."T4"); level orders units of one tier, higher first.
 */
class AdInfo(val name: String, val adId: String, val level: Int) {
    /** The loaded ad object (InterstitialAd or NativeAd); null for a queue entry. */
    var ad: Any? = null
    /** When the ad was loaded, in ms; a cached ad expires 50 minutes after it. */
    var loadTime: Long = 0L
    /** When a load of this unit last failed, in ms; the unit is skipped for 30 s after it. */
    var failTime: Long = 0L

    val id: String
        get() = adId
    val type: String
        get() = name
    val priority: Int
        get() = level
}

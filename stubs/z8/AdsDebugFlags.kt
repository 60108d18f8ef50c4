// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package z8

/** Debug switches choosing the thread the SDK starts on; both off. */
object AdsDebugFlags {
    val threadBg = Flag(false)
    val threadCalling = Flag(false)

    class Flag(val value: Boolean)
}

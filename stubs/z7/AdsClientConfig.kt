// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package z7

import java.util.concurrent.ConcurrentHashMap

/** The SDK's client flags, by key. */
class AdsClientConfig private constructor() {
    val flags: MutableMap<String, Any> = ConcurrentHashMap()

    companion object {
        val instance: AdsClientConfig by lazy { AdsClientConfig() }
    }
}

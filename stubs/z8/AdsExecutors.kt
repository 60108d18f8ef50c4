// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package z8

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The SDK's executors. */
object AdsExecutors {
    val background: Executor by lazy { Executors.newCachedThreadPool() }
    val serial: Executor by lazy { Executors.newSingleThreadExecutor() }
}

// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package z7

/** Completion callback registered with the settings service: ends initialization. */
class SettingsInitTask(private val manager: AdsSettingsManager) {
    fun onInitializationComplete() {
        manager.finishInit()
    }
}

// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package z7

import z8.AdsCallbackStub

/** The SDK's settings service; it reports the end of a start to the registered callback. */
class SettingsService {
    private var initCallback: SettingsInitTask? = null
    private var adsCallback: AdsCallbackStub? = null

    fun registerCallback(callback: SettingsInitTask) {
        initCallback = callback
    }

    fun setAdsCallback(callback: AdsCallbackStub) {
        adsCallback = callback
    }

    /** Starts the SDK; with no mediation adapters to wait for, the start completes at once. */
    fun start() {
        initCallback?.onInitializationComplete()
    }
}

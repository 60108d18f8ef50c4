// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package z8

/** The callback the SDK hands its settings service for ad events; the stand-in has none to pass. */
class AdsCallbackStub

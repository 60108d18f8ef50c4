// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package b6

/** Waits for the end of SDK initialization and keeps the status it was told. */
class InitListener {
    @Volatile
    var status: Boolean? = null
        private set

    fun onInitialized(status: Boolean) {
        this.status = status
    }
}

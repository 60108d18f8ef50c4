// Stand-in for internals of the Google Mobile Ads SDK (its settings-manager initialization, which
// sits behind MobileAds.initialize; not served here): only the members gad/InitDa.kt calls.
package z7

import android.content.Context
import b6.InitListener

/**
 * Process-wide state of the SDK start: whether it runs or has run, the listeners waiting for it,
 * and its outcome.
 */
class AdsSettingsManager private constructor() {
    val lock = Any()
    val initLock = Any()
    var initializing = false
    var initialized = false
    val listeners: MutableList<InitListener> = ArrayList()
    /** The outcome of the start: true once the SDK is ready. */
    var initStatus = false
    val service = SettingsService()
    private var appContext: Context? = null

    fun initialize(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun startInit(context: Context) {
        if (appContext == null) initialize(context)
        service.start()
        // Without a registered completion callback the start still has to end.
        if (!initialized) finishInit()
    }

    /** Marks the start done and tells every waiting listener. */
    fun finishInit() {
        val waiting: List<InitListener>
        synchronized(lock) {
            initStatus = true
            initialized = true
            initializing = false
            waiting = ArrayList(listeners)
            listeners.clear()
        }
        for (listener in waiting) {
            listener.onInitialized(initStatus)
        }
    }

    companion object {
        private val INSTANCE by lazy { AdsSettingsManager() }

        fun getInstance(): AdsSettingsManager = INSTANCE
    }
}

/*
 * Application class that sets notification icons and the VPN activity class when it is built, then
 * in onCreate sets up key-value storage, the VPN holder and the ad-unit queues, and starts
 * background network and certificate work. It listens to process state through appLifecycle. When
 * the process comes to the foreground, it stores the hot-open flag and may show
 * SplashOpenActivity; when it goes to the background, it reports device info.
 * onOpenActivityVisible updates hotOpened and lastHotOpenTime, and onForeground then saves the
 * flag under IS_HOT_OPEN_THIS. onCreate must run before vpn or kv are read, since both are
 * assigned there.
 */
package com.soldemex.tools.hots

import android.app.Activity
import android.app.Application
import android.content.Intent
import c6.AdInfo
import com.soldemex.core.MyVpns
import com.soldemex.core.VpnManager
import com.soldemex.core.notify.SuperNotification
import com.soldemex.tools.hots.ext.appLifecycle
import com.soldemex.tools.hots.ext.kv
import com.soldemex.tools.hots.ext.app
import com.soldemex.tools.hots.gad.DaFactory
import com.soldemex.tools.hots.manager.DataManager
import com.soldemex.tools.hots.manager.ServerListManager
import com.soldemex.tools.hots.ui.activity.MainActivity
import com.soldemex.tools.hots.ui.activity.SplashOpenActivity
import com.tencent.mmkv.MMKV
import device.DeviceInfo
import e6.AdConfigHolder
import lifecycle.AppLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.LinkedList

class StarApp : Application(), AppLifecycle.Listener {
    /**
     * Runs at construction, before onCreate, so VpnManager and SuperNotification are set up before
     * any other startup work.
     */
    init {
        SuperNotification.defaultIconResId = R.drawable.ic_vpn_small_notify_icon_red
        SuperNotification.connectedIconResId = R.drawable.ic_vpn_small_notify_icon_green
        SuperNotification.largeIconResId = R.mipmap.ic_launcher_round
        VpnManager.activityRef = MainActivity::class
    }

    private var vpns: MyVpns? = null
    /**
     * Throws NullPointerException if read before onCreate assigns vpns.
     */
    val vpn: MyVpns
        get() = vpns!!
    /**
     * Set when the Application object is built, so the first 30-second window in
     * onOpenActivityVisible is measured from process start.
     */
    private var lastHotOpenTime = System.currentTimeMillis()


    private var hotOpened = false
    override fun onForeground(activity: Activity) {
        // Saves the current flag on every return to the foreground; onCreate writes the same key
        // once at startup.
        kv.putBoolean("IS_HOT_OPEN_THIS", hotOpened)

        // The splash screen opens only when the ad config enables the hot slot, but the flag is
        // stored either way.
        if (AdConfigHolder.instance.isEnabled("hot")) {
            activity.startActivity(Intent(activity, SplashOpenActivity::class.java))
        }
    }

    override fun onBackground() {
        // Any exception from reportDevice is caught and dropped, so a failed report never reaches
        // the scope.
        scope.launch {
            launch {
                try {
                    AdConfigHolder.instance.reportDevice(DeviceInfo)
                } catch (e: Exception) {

                }
            }.start()
        }
    }

    override fun onOpenActivityVisible(activity: Activity) {
        val localClassName = activity.localClassName
        // Matches any activity whose local class name contains OpenActivity, including
        // SplashOpenActivity.
        if (localClassName.contains("OpenActivity")) {
            // Every branch leaves hotOpened true, and the timestamp is reset only when the flag
            // was already true and 30000 ms have passed. For example, with the app built at 0 s,
            // an open at 40 s sets the flag without touching the timestamp. An open at 50 s then
            // moves lastHotOpenTime to 50 s, and an open at 60 s takes the else branch.
            if (System.currentTimeMillis() - lastHotOpenTime >= 30 * 1000) {
                hotOpened = if (hotOpened) {
                    lastHotOpenTime = System.currentTimeMillis()
                    true
                } else {
                    true
                }
            } else {
                if (hotOpened.not()) {
                    hotOpened = true
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // startTime is -1 from its initializer, so the first onCreate records the launch time.
        if (startTime == -1L) {
            startTime = System.currentTimeMillis()
        }
        AdConfigHolder.instance.context = this
        app = this
        app.registerActivityLifecycleCallbacks(appLifecycle)
        appLifecycle.registerProcessStateListener(this)
        // MMKV.initialize must come before defaultMMKV, and kv must be set before the putBoolean
        // at the end of this method.
        MMKV.initialize(this)
        kv = MMKV.defaultMMKV()
        vpns = MyVpns(this)
        scope.launch {
            launch {
                val daFactory = DaFactory
                // Ad unit queues are built only once per process
                if (!daFactory.initialized) {
                    daFactory.initialized = true

                    // Each slot, T1 to T4, gets a LinkedList whose first entry always uses the
                    // main id. The Add and Max ids are appended only when non-empty, each with its
                    // own third argument.
                    val effectiveMyAd = "YOUR_AD_UNIT_ID_T1"
                    val effectiveMyAdAdd = ""
                    val effectiveMyAdMax = ""

                    val adInfos = LinkedList<AdInfo>()
                    adInfos.add(AdInfo("T1", effectiveMyAd, 10))
                    if (effectiveMyAdAdd.isNotEmpty()) adInfos.add(AdInfo("T1", effectiveMyAdAdd, 6))
                    if (effectiveMyAdMax.isNotEmpty()) adInfos.add(AdInfo("T1", effectiveMyAdMax, 2))

                    daFactory.adQueues["T1"] = adInfos
                    // Each slot also starts with its loading flag cleared.
                    daFactory.loadingFlags["T1"] = false

                    val effectiveMyB = "YOUR_AD_UNIT_ID_T2"
                    val effectiveMyBAdd = ""
                    val effectiveMyBMax = ""

                    val adInfos2 = LinkedList<AdInfo>()
                    adInfos2.add(AdInfo("T2", effectiveMyB, 8))
                    if (effectiveMyBAdd.isNotEmpty()) adInfos2.add(AdInfo("T2", effectiveMyBAdd, 4))
                    if (effectiveMyBMax.isNotEmpty()) adInfos2.add(AdInfo("T2", effectiveMyBMax, 1))

                    daFactory.adQueues["T2"] = adInfos2
                    daFactory.loadingFlags["T2"] = false

                    val effectiveMyC = "YOUR_AD_UNIT_ID_T3"
                    val effectiveMyCAdd = ""
                    val effectiveMyCMax = ""

                    val adInfos3 = LinkedList<AdInfo>()
                    adInfos3.add(AdInfo("T3", effectiveMyC, 8))
                    if (effectiveMyCAdd.isNotEmpty()) adInfos3.add(AdInfo("T3", effectiveMyCAdd, 4))
                    if (effectiveMyCMax.isNotEmpty()) adInfos3.add(AdInfo("T3", effectiveMyCMax, 1))

                    daFactory.adQueues["T3"] = adInfos3
                    daFactory.loadingFlags["T3"] = false

                    val effectiveMyD = "YOUR_AD_UNIT_ID_T4"
                    val effectiveMyDAdd = ""
                    val effectiveMyDMax = ""

                    val adInfos4 = LinkedList<AdInfo>()
                    adInfos4.add(AdInfo("T4", effectiveMyD, 8))
                    if (effectiveMyDAdd.isNotEmpty()) adInfos4.add(AdInfo("T4", effectiveMyDAdd, 4))
                    if (effectiveMyDMax.isNotEmpty()) adInfos4.add(AdInfo("T4", effectiveMyDMax, 1))

                    daFactory.adQueues["T4"] = adInfos4
                    daFactory.loadingFlags["T4"] = false
                }
            }.start()
            // Certificate parsing, the server list request and the location lookup run as sibling
            // coroutines, and under the SupervisorJob a failure in one does not cancel the others.
            launch {
                ServerListManager.parseCertC1()
            }.start()
            launch {
                ServerListManager.parseCertC2()
            }.start()
            launch {
                ServerListManager.requestVpsData()
            }.start()
            launch {
                DataManager.getLocationIp()
            }.start()
        }
        // Writes the initial flag, which is false unless onOpenActivityVisible has already run.
        kv.putBoolean("IS_HOT_OPEN_THIS", hotOpened)
    }


    private val scope by lazy {
        // Created on first use and runs its work on the Default dispatcher.
        CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    /**
     * Although it is declared after onCreate, it is initialized at construction, so it is -1 when
     * onCreate first checks it.
     */
    private var startTime = -1L
}

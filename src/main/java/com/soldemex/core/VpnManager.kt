package com.soldemex.core

import android.app.Activity
import api.ByteCountListener
import helper.VpnFilterHelper
import helper.VpnNotificationIntents
import helper.VpnStateManager
import kotlin.reflect.KClass

object VpnManager {
    /**
     * Lazy and private, so every caller gets the one instance whose notification fields VpnStartUp
     * fills.
     */
    private val vpnNotifyHelper by lazy { VpnNotificationIntents() }

    fun getNotifyHelper(): VpnNotificationIntents {
        return vpnNotifyHelper
    }

    private val vpnStateManager by lazy { VpnStateManager() }
    private val vpnFilterHelper by lazy { VpnFilterHelper() }
    var listeners = arrayListOf<ByteCountListener>()
    var activityRef: KClass<out Activity>? = null


    /**
     * MyVpns sends 3 here to mark a disconnect in progress.
     */
    fun updateStatus(status: Int) {
        vpnStateManager.notifyVpnStatus(status)
    }
    fun addListener(listener: ByteCountListener) {
       vpnStateManager.addListener(listener)
    }

}

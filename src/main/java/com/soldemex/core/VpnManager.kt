/*
 * Holds the app-wide VPN singletons, each created lazily on first use. It forwards state reads,
 * status updates and byte-count listener registration to one VpnStateManager, so every caller sees
 * the same state.
 */
package com.soldemex.core

import android.app.Activity
import api.ByteCountListener
import com.soldemex.core.helper.VpnFilterHelper
import com.soldemex.core.helper.VpnNotificationIntents
import com.soldemex.core.helper.VpnStateManager
import kotlin.reflect.KClass

object VpnManager {
    private val vpnNotifyHelper by lazy { VpnNotificationIntents() }

    fun getNotifyHelper(): VpnNotificationIntents {
        return vpnNotifyHelper
    }

    private val vpnStateManager by lazy { VpnStateManager() }
    val stateManager: VpnStateManager
        get() = vpnStateManager

    /**
     * The one VPN state: 0 not connected, 1 connected, 2 connecting, 3 disconnecting, 4 connect
     * failed. Written only through [updateStatus].
     */
    val connectState: Int
        get() = vpnStateManager.state

    /**
     * True only for state 1; connecting (2) and disconnecting (3) count as not open.
     */
    fun isOpening(): Boolean = connectState == 1
    private val vpnFilterHelper by lazy { VpnFilterHelper() }
    var listeners = arrayListOf<ByteCountListener>()
    var activityRef: KClass<out Activity>? = null


    /**
     * The only write path for connectState; the value is handed to the state manager, which holds
     * it.
     */
    fun updateStatus(status: Int) {
        vpnStateManager.notifyVpnStatus(status)
    }
    fun addListener(listener: ByteCountListener) {
       vpnStateManager.addListener(listener)
    }
    fun removeListener(listener: ByteCountListener) {
       vpnStateManager.removeListener(listener)
    }

}

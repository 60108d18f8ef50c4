/*
 * Asks the user for VPN consent, binds to VpnStateService and has its binder connect to a server
 * list or disconnect. Binding is asynchronous, so a request made before the binder exists is
 * stored in a flag and run in onServiceConnected. The connect state shared with the rest of the
 * app is read from VpnManager.
 */
package com.soldemex.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import model.VpnServer
import prepare.PrepareFragment
import kotlin.coroutines.resume

class MyVpns(private val context: Context) {
    var connectOnBind = false
    var disconnectOnBind = false
    private val serviceConnection by lazy { VpnConnection() }
    var binder: VpnStateService.InnerVpnBinder? = null
    var pendingItems: List<VpnServer>?=null


    suspend fun autoConnect(data: ArrayList<VpnServer>) {
        val intent = VpnService.prepare(context)
        // VpnService.prepare returns null when consent was already given; otherwise the intent
        // must be shown, and its result decides whether to go on.
        val prepared = if (intent != null) {
            if (context is FragmentActivity) {
                suspendCancellableCoroutine<Boolean> { cont ->
                    PrepareFragment.request(intent, context) { cont.resume(it) }
                }
            } else {
                // Without a FragmentActivity the result can't be awaited, so the consent screen is
                // only launched and this call stops; autoConnect must be called again once consent
                // is given.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                false
            }
        } else {
            true
        }
        if (!prepared) return
        // states 0 and 4 count as idle
        val state = VpnManager.connectState
        if (state == 0 || state == 4){
            pendingItems=data
            if (checkBind(0)) {
                binder?.connect(data)
            }
        }
    }

    // 0 connects once the service is bound, 2 disconnects once it is bound
    suspend fun checkBind(connectType: Int): Boolean {
        if (binder == null) {
            when (connectType) {
                0 -> {
                    connectOnBind = true
                }
                2 -> {
                    disconnectOnBind = true
                }
            }
            context.bindService(
                Intent(context, VpnStateService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
            // False tells the caller to do nothing now, because the flag set above makes
            // onServiceConnected finish the request; any other connectType only binds.
            return false
        }
        return true
    }

    suspend fun disconnect() {
        // state 3 means a disconnect is already running
        if (VpnManager.connectState == 3) return
        val state = VpnManager.connectState
        if (state == 0 || state == 4) return

        // Set before binding, so a second call made while this one waits for the binder returns at
        // the early check.
        VpnManager.updateStatus(3)
        if (checkBind(2)) {
            binder?.let {
                it.service.disconnectImpl()
            }
        }
    }

    inner class VpnConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            binder = service as VpnStateService.InnerVpnBinder
            val intent = Intent(context, VpnStateService::class.java)
            intent.setAction("ACTION_START_FOREGROUND_SERVICE")
            ContextCompat.startForegroundService(context, intent)
            if (connectOnBind) {
                pendingItems?.let {binder?.connect(it)}
                connectOnBind = false
            }
            if (disconnectOnBind) {

                binder?.let {
                    it.service.disconnectImpl()
                }
                disconnectOnBind = false
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Clearing the binder makes the next checkBind bind again, and the pending list is
            // dropped with it.
            binder = null
            pendingItems=null
        }
    }
}

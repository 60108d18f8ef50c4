package com.soldemex.core

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import com.core.openvpn.core.VpnStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.VpnServer
import registry.ProviderRegistry
import vpn.VpnListener

/**
 * Bound by MyVpns and kept in the foreground with the status notification. A connect tries the
 * servers of the list one after another: while one is being tried, a failure is held back
 * ([isBlocking]) until the engine has stopped ([notifyStatusChanged]), then the next one is tried;
 * only when the list is used up is 4 published.
 */
class VpnStateService : Service() {

    inner class InnerVpnBinder : Binder() {
        val service: VpnStateService
            get() = this@VpnStateService

        fun connect(servers: List<VpnServer>) {
            service.connectList(servers)
        }
    }

    inner class StatusNotifier {
        fun notify(notification: Notification) {
            NotificationManagerCompat.from(this@VpnStateService).notify(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 1001
    }

    private val binder = InnerVpnBinder()
    val notificationManager = StatusNotifier()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // One listener per provider, registered with the engine once.
    private val listeners = mutableMapOf<String, VpnListener>()
    private var servers: List<VpnServer> = emptyList()
    private var next = 0

    @Volatile
    private var blocking = false

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "ACTION_START_FOREGROUND_SERVICE") {
            startForeground(NOTIFICATION_ID, statusNotification(VpnManager.connectState))
        }
        return START_NOT_STICKY
    }

    private fun statusNotification(status: Int): Notification {
        return VpnManager.getNotifyHelper().vNotification!!.buildNotification(this, status)
    }

    private fun connectList(list: List<VpnServer>) {
        servers = list
        next = 0
        blocking = true
        VpnManager.updateStatus(2)
        setStatus(2)
        connectNext()
    }

    private fun connectNext() {
        val server = servers.getOrNull(next++)
        if (server == null) {
            // Every server of the list failed.
            blocking = false
            VpnManager.updateStatus(4)
            setStatus(4)
            return
        }
        val provider = ProviderRegistry.providers[server.provider] ?: return connectNext()
        val listener = listeners.getOrPut(provider.name) {
            provider.createListener().also {
                it.stateService = this
                if (it is VpnStatus.StateListener) VpnStatus.addStateListener(it)
                if (it is VpnStatus.ByteCountListener) VpnStatus.addByteCountListener(it)
            }
        }
        scope.launch { listener.connect(server) }
    }

    fun disconnectImpl() {
        blocking = false
        servers = emptyList()
        setStatus(VpnManager.connectState)
        listeners.values.forEach { scope.launch { it.disconnect() } }
    }

    fun isBlocking(): Boolean = blocking

    /** The engine has stopped after a failed try: go on with the next server. */
    fun notifyStatusChanged() {
        scope.launch { connectNext() }
    }

    /** Shows [status] in the notification; the state itself lives in VpnManager. */
    fun setStatus(status: Int) {
        if (status == 1) blocking = false
        notificationManager.notify(statusNotification(status))
    }

    override fun onDestroy() {
        listeners.values.forEach { it.release() }
        listeners.clear()
        scope.cancel()
        super.onDestroy()
    }
}

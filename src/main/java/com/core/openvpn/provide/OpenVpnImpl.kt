/*
 * Connects a VpnListener to the OpenVPN engine. connect points the parsed profile at the chosen
 * server, launches it and binds to OpenVPNService to obtain its internal interface. VpnStatus
 * callbacks are mapped to integer states (0 disconnected, 1 connected, 2 connecting, 4 failure)
 * and pushed to VpnStateService and VpnManager, and byte counts refresh a status notification.
 * Calls that need the interface suspend on a continuation that onServiceConnected resumes. release
 * cancels that wait, unbinds, and removes this object as a VpnStatus listener.
 */
package com.core.openvpn.provide

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.core.openvpn.core.ConnectionStatus
import com.core.openvpn.core.IOpenVPNServiceInternal
import com.core.openvpn.core.OpenVPNService
import com.core.openvpn.core.VPNLaunchHelper
import com.core.openvpn.core.VpnStatus
import com.soldemex.core.VpnManager
import com.soldemex.core.VpnStateService
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.VpnServer
import notification.notificationState
import vpn.VpnListener
import kotlin.coroutines.resume

class OpenVpnImpl : VpnListener, VpnStatus.StateListener, VpnStatus.ByteCountListener {

    @Volatile
    private var serviceInterface: IOpenVPNServiceInternal? = null

    @Volatile
    private var bound = false

    override var stateService: VpnStateService? = null
    /**
     * Registered by mServiceSchedule and resumed under the OpenVpnImpl monitor by
     * onServiceConnected.
     */
    private var pendingContinuation: CancellableContinuation<Unit>? = null
    /**
     * Serialises the null check and bindService call in bindOpenVpnService.
     */
    private val bindMutex = Mutex()

    companion object

    /**
     * A single instance, so unbindService in release receives the same connection that bindService
     * was given.
     */
    private val serviceConnection by lazy {
        ServiceConnectionImpl()
    }

    inner class ServiceConnectionImpl : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val s = when (service) {
                null -> null
                else -> {
                    // Non-null only when the binder lives in this process and registered that
                    // descriptor; otherwise asInterface wraps a proxy.
                    val localVpnService = service.queryLocalInterface(
                        "com.core.openvpn.core.IOpenVPNServiceInternal"
                    )

                    // Quyết định call implement nội tại InterFace hay implement rpc InterFace
                    if (localVpnService != null && localVpnService is IOpenVPNServiceInternal) localVpnService
                    else IOpenVPNServiceInternal.Stub.asInterface(service)
                }
            }

            // Resumes the wait in mServiceSchedule once the interface is set.
            synchronized(this@OpenVpnImpl) {
                serviceInterface = s
                // Only a non-null interface wakes the waiter, and isActive skips a continuation
                // that release has already cancelled.
                if (s != null) pendingContinuation?.let { if (it.isActive) it.resume(Unit) }
            }

        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Later service() calls then fall through to mServiceSchedule, which binds and waits
            // again.
            serviceInterface = null
        }

    }

    suspend fun bindOpenVpnService() {
        bindMutex.withLock {
            // No bind happens when an interface is already held, or when stateService is null, in
            // which case bound stays false.
            if (serviceInterface == null) {
                stateService?.let {
                    val intent = Intent(it, OpenVPNService::class.java).apply {
                        action = OpenVPNService.START_SERVICE
                    }
                    it.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                    // Marks a pending binding so that release unbinds it even if
                    // onServiceConnected never ran.
                    bound = true
                }
            }
        }
    }


    /**
     * Starts the engine with the parsed config, aimed at the server's host, port and protocol.
     * Without a parsed config the try fails at once.
     */
    override suspend fun connect(server: VpnServer) {
        val service = stateService ?: return
        // If only parseCert2 succeeded, profile2 is the one used.
        val profile = OpenVpnCertUtil.profile1 ?: OpenVpnCertUtil.profile2
        if (profile == null) {
            setState(4)
            return
        }
        // Mutates the profile object held by OpenVpnCertUtil, so these server fields persist into
        // later connects.
        profile.mServerName = server.host
        profile.mServerPort = server.port.toString()
        profile.mUseUdp = server.udp
        VPNLaunchHelper.startOpenVpn(profile, service)
        // Binding here means a later disconnect usually finds serviceInterface already set.
        bindOpenVpnService()
    }

    /**
     * Cho OpenVpn
     */
    override fun onLogLine(line: String?) {

    }

    /**
     * Cho OpenVpn
     */
    override fun onConnectionStatus(
        state: String?,
        logmessage: String?,
        localizedResId: Int,
        level: ConnectionStatus?,
        intent: Intent?
    ) {
        // Ánh xạ ConnectionStatus sang trạng thái vpn
        val s = when (level) {
            ConnectionStatus.LEVEL_CONNECTED -> 1
            ConnectionStatus.LEVEL_NOTCONNECTED -> 0
            ConnectionStatus.LEVEL_AUTH_FAILED, ConnectionStatus.UNKNOWN_LEVEL -> 4
            // All three connecting phases collapse to 2; any other level yields null and is
            // ignored below.
            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED,
            ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
            ConnectionStatus.LEVEL_START -> 2
            else -> null
        }

        // Only changes are acted on, so a repeated state is dropped.
        if (lastState != s && s != null) {
            // Trace: 2 then 4 while blocking stores 4 and sets the flag; later changes are
            // swallowed until state "NOPROCESS" maps to 0, which re-sends 4 and clears the flag.
            if (pendingReconnect && lastState == 4) {
                if (state == "NOPROCESS" && s == 0) {
                    pendingReconnect = false
                    setState(lastState!!)
                }
                return
            }

            // A connecting-to-failure transition is held back while stateService reports
            // isBlocking.
            if (lastState == 2 && s == 4) {
                val isBlockNotification = stateService?.isBlocking() ?: false
                if (isBlockNotification) {
                    lastState = s
                    pendingReconnect = true
                    return
                }

                setState(s)
                return
            }

            // The first mapped status only seeds lastState; for example, an initial 0 is not
            // published.
            if (lastState == null) {
                lastState = s
                return
            }

            setState(s)
        }
    }

    /**
     * Records lastState before publishing; for 4 while blocking, only notifyStatusChanged runs and
     * VpnManager is not updated.
     */
    fun setState(state: Int) {
        lastState = state
        stateService?.let {
            if (state == 4 && it.isBlocking()) {
                it.notifyStatusChanged()
            } else {
                VpnManager.updateStatus(state)
                it.setStatus(state)
            }
        }
    }

    /**
     * Without an interface this binds and suspends until the service connects, then calls stopVPN.
     */
    override suspend fun disconnect() = service {
        it.stopVPN(true)
    }

    /**
     * crossinline lets the lambda be passed on to mServiceSchedule; exceptions from block are
     * printed, not thrown.
     */
    private suspend inline fun service(crossinline block: (s: IOpenVPNServiceInternal) -> Unit) {
        serviceInterface?.let {
            try {
                block(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: mServiceSchedule(block)
    }

    private suspend inline fun mServiceSchedule(crossinline block: (s: IOpenVPNServiceInternal) -> Unit) {
        bindOpenVpnService()

        // Waits until onServiceConnected resumes it (at once if the interface came meanwhile).
        suspendCancellableCoroutine<Unit> { con ->
            synchronized(this) {
                pendingContinuation = con
                // Checking under the same lock that onServiceConnected uses means an interface
                // arriving between the bind and registration still wakes this wait.
                if (serviceInterface != null) con.resume(Unit)
            }
        }
        // If release cancelled the wait, the suspension throws CancellationException and this is
        // never reached.
        pendingContinuation = null
        try {
            // The interface may have been cleared by onServiceDisconnected in the meantime, in
            // which case block is skipped.
            serviceInterface?.let(block)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onByteCountChanged(
        inMax: Long,
        outMax: Long,
        inRate: Long,
        outRate: Long
    ) {
        stateService?.let {
            val manager = VpnManager.stateManager

            // Byte counts are forwarded only when a listener is attached.
            if (manager.listener != null) {
                manager.notifyByteCountSetChanged(inMax, outMax, inRate, outRate)
            }

            val state = notificationState
            val notification =
                VpnManager.getNotifyHelper().vNotification!!.buildStatusNotification(it, state, inMax, outMax, inRate, outRate)
            it.notificationManager.notify(notification)
        }
    }

    /**
     * lastState stays null until the first mapped status; pendingReconnect is set only on a
     * blocked 2-to-4 transition.
     */
    private var lastState: Int? = null
    private var pendingReconnect: Boolean = false
    override fun release() {
        // Hủy continuation đang chờ service
        pendingContinuation?.let {
            if (!it.isCompleted) {
                // Makes the suspension in mServiceSchedule throw CancellationException.
                it.cancel(null)
            }
        }
        pendingContinuation = null

        // Unbind service
        if (bound) {
            // Unbinds a held or pending binding, also after the service disconnected.
            stateService?.unbindService(serviceConnection)
            bound = false
            serviceInterface = null
        }

        // After this, connect returns at once, and setState and onByteCountChanged do nothing.
        stateService = null

        // Xóa quan sát
        VpnStatus.removeStateListener(this)
        VpnStatus.removeByteCountListener(this)
    }
}

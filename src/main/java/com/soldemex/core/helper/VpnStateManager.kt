package com.soldemex.core.helper

import api.ByteCountListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the one VPN state (0 not connected, 1 connected, 2 connecting, 3 disconnecting, 4 connect
 * failed) and the listeners. Status listeners run on the main thread; byte counts reach their
 * listeners on the engine's thread.
 */
class VpnStateManager {
    @Volatile
    var state = 0
        private set

    // Copy-on-write: screens add and remove on the main thread while the engine thread iterates.
    val statusListeners = CopyOnWriteArrayList<VpnStatusListener?>()
    val byteCountListeners = CopyOnWriteArrayList<ByteCountListener?>()

    val listener: ByteCountListener?
        get() = byteCountListeners.firstOrNull { it != null }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun notifyVpnStatus(status: Int) {
        // Stored before notifying: the listeners read the state, they are not handed it.
        state = status
        scope.launch { notifyVpnStatusJob(status) }
    }

    fun addListener(listener: ByteCountListener) {
        byteCountListeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ByteCountListener) {
        byteCountListeners.remove(listener)
    }

    fun addStatusListener(listener: VpnStatusListener) {
        statusListeners.addIfAbsent(listener)
    }

    fun removeStatusListener(listener: VpnStatusListener) {
        statusListeners.remove(listener)
    }

    fun notifyByteCountSetChanged(speedIn: Long, speedOut: Long, diffIn: Long, diffOut: Long) {
        notifyByteCountSetChangedJob(speedIn, speedOut, diffIn, diffOut)
    }
}

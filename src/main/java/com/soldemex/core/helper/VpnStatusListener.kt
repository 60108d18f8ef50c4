package com.soldemex.core.helper

/**
 * Told on the main thread after the VPN state changed; the new state is VpnManager.connectState.
 */
fun interface VpnStatusListener {
    fun onVpnStatusChanged()
}

package com.core.openvpn.provide

import android.content.Context
import api.VpnProvider
import vpn.VpnListener

/**
 * The OpenVPN engine as a VpnProvider, listed in META-INF/services/api.VpnProvider.
 */
class OpenVpnProvider : VpnProvider {
    override val name: String = "openvpn"

    override fun init(context: Context) {
    }

    override fun createListener(): VpnListener = OpenVpnImpl()
}

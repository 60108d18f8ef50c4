package model

import com.soldemex.tools.hots.common.bean.BaseServer

/**
 * One endpoint to try: a host with one port and protocol. [provider] is the ProviderRegistry key.
 */
data class VpnServer(
    val host: String,
    val port: Int,
    val udp: Boolean,
    val provider: String = "openvpn"
) {
    companion object {
        /**
         * The endpoints of a server group in list order: each server's TCP ports, then its UDP
         * ports ("443,1194" lists).
         */
        fun fromGroup(group: List<BaseServer>): ArrayList<VpnServer> {
            val list = ArrayList<VpnServer>()
            group.forEach { server ->
                ports(server.otcpports).forEach { list.add(VpnServer(server.host, it, false)) }
                ports(server.oudpports).forEach { list.add(VpnServer(server.host, it, true)) }
            }
            return list
        }

        private fun ports(text: String) = text.split(",").mapNotNull { it.trim().toIntOrNull() }
    }
}

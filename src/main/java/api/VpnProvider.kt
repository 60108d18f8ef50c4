package api

import android.content.Context
import vpn.VpnListener

/**
 * A VPN engine, found through META-INF/services and kept in ProviderRegistry under [name].
 */
interface VpnProvider {
    val name: String
    fun init(context: Context)
    fun createListener(): VpnListener
}

package vpn

import com.soldemex.core.VpnStateService
import model.VpnServer

/**
 * The engine side that VpnStateService drives: it connects to one server at a time and reports
 * states back through [stateService].
 */
interface VpnListener {
    var stateService: VpnStateService?
    suspend fun connect(server: VpnServer)
    suspend fun disconnect()
    fun release()
}

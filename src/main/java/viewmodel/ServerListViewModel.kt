package viewmodel

import adapter.ServerAdapter
import androidx.lifecycle.ViewModel
import com.soldemex.core.VpnManager
import com.soldemex.tools.hots.StarApp
import com.soldemex.tools.hots.ext.app
import com.soldemex.tools.hots.manager.ServerListManager
import com.soldemex.tools.hots.ui.entity.VpsItemBean
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ServerListViewModel : ViewModel() {

    /**
     * Marks the group at position as the picked one and makes its best server (lowest ping, then
     * lowest ostype, as ServerListManager chooses) the current server. A running connection is
     * dropped, so the next connect uses the new server.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun selectServer(position: Int, adapter: ServerAdapter<*, *>) {
        val groups = adapter.items.filterIsInstance<VpsItemBean>()
        val group = groups.getOrNull(position) ?: return
        groups.forEachIndexed { index, item -> item.pick = index == position }
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        val best = group.dataList.sortedWith(compareBy({ it.ping }, { it.ostype })).firstOrNull() ?: return
        ServerListManager.currentServer.value = best
        if (VpnManager.connectState == 1) {
            // The activity is left right after this call, so the disconnect must not run in a
            // scope that ends with it.
            GlobalScope.launch(Dispatchers.Main) {
                (app as StarApp).vpn.disconnect()
            }
        }
    }
}

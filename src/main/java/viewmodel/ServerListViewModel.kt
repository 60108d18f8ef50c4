package viewmodel

import adapter.ServerAdapter
import androidx.lifecycle.ViewModel
import com.soldemex.tools.hots.manager.ServerListManager
import com.soldemex.tools.hots.ui.entity.VpsItemBean

class ServerListViewModel : ViewModel() {

    /**
     * Marks the group at position as the picked one and makes its best server (lowest ping, then
     * lowest ostype, as ServerListManager chooses) the current server.
     */
    fun selectServer(position: Int, adapter: ServerAdapter<*, *>) {
        val groups = adapter.items.filterIsInstance<VpsItemBean>()
        val group = groups.getOrNull(position) ?: return
        groups.forEachIndexed { index, item -> item.pick = index == position }
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        val best = group.dataList.sortedWith(compareBy({ it.ping }, { it.ostype })).firstOrNull() ?: return
        ServerListManager.currentServer.value = best
    }
}

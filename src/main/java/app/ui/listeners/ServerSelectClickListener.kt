/*
 * Click listener for a server entry: it has the list activity's view model select the entry at the
 * stored position, then leaves the activity and closes the dialog.
 */
package app.ui.listeners

import android.view.View
import adapter.ServerAdapter
import com.soldemex.tools.hots.ui.activity.ListActivity
import dialog.ServerDialog

class ServerSelectClickListener(
    val dialog: ServerDialog,
    val activity: ListActivity,
    val position: Int,
    val adapter: ServerAdapter<*, *>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val serverListViewModel = activity.viewModel
        serverListViewModel.selectServer(position, adapter)
        activity.onBackPressed()
        dialog.dismiss()
    }
}

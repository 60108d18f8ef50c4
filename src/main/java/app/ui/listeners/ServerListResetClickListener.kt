/*
 * Click listener that asks ServerListManager to refresh server data and then closes the server
 * dialog.
 */
package app.ui.listeners

import android.view.View
import com.soldemex.tools.hots.manager.ServerListManager
import dialog.ServerDialog

class ServerListResetClickListener(val dialog: ServerDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        ServerListManager.refreshVpsData()
        dialog.dismiss()
    }
}

/*
 * Handles a tap by starting the activity's disconnect request in its lifecycle scope, then closing
 * the dialog.
 */
package com.soldemex.tools.hots.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import h6.DisconnectDialog
import kotlinx.coroutines.launch

class DisconnectClickListener(
    val dialog: DisconnectDialog,
    val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.lifecycleScope.launch {
            activity.askToDisconnect()
        }
        // Runs without waiting for the launched coroutine to finish.
        dialog.dismiss()
    }
}

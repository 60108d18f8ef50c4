/*
 * Sends tapped LinearLayouts into a coroutine channel so a consumer can react.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutTapTrigger(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // trySend returns immediately; the tap is dropped if the channel refuses it.
            target.trySend(v)
        }
    }
}

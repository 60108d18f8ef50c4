/*
 * Notifies a coroutine channel of each clicked RelativeLayout for a consumer to handle.
 */
package app.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import kotlinx.coroutines.channels.SendChannel

class RelativeLayoutClickNotifier(target: SendChannel<RelativeLayout>) : View.OnClickListener {
    val target: SendChannel<RelativeLayout> = target

    override fun onClick(v: View?) {
        if (v is RelativeLayout) {
            // Non-suspending send whose failure result is ignored, so rejected clicks vanish.
            target.trySend(v)
        }
    }
}

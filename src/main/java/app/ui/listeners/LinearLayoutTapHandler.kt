/*
 * Hands tapped LinearLayouts to a coroutine channel, ignoring clicks from other view types.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutTapHandler(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // trySend never blocks; a full or closed channel drops the tap.
            target.trySend(v)
        }
    }
}

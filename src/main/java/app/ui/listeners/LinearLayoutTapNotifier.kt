/*
 * Notifies a coroutine channel with each tapped LinearLayout; other views are ignored.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutTapNotifier(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // Non-suspending send whose failure result is discarded, losing that tap.
            target.trySend(v)
        }
    }
}

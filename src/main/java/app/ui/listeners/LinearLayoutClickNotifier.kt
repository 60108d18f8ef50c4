/*
 * Notifies a coroutine channel of clicks on a LinearLayout; other view types are ignored.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutClickNotifier(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // trySend does not suspend, and its failed result is discarded.
            target.trySend(v)
        }
    }
}

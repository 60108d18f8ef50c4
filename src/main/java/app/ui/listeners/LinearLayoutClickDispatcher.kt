/*
 * Dispatches clicks on a LinearLayout to a coroutine send channel, ignoring other views.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutClickDispatcher(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // trySend does not suspend; a full or closed channel drops the click.
            target.trySend(v)
        }
    }
}

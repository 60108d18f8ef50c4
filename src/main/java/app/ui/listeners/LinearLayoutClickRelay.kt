/*
 * Relays clicks on a LinearLayout into a coroutine send channel for a consumer.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutClickRelay(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // Non-suspending send; if the channel is full or closed the click is lost.
            target.trySend(v)
        }
    }
}

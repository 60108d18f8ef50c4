/*
 * Forwards clicks on a LinearLayout into a coroutine send channel, dropping other views.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutClickForwarder(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // trySend returns immediately; the click is lost if the channel refuses it.
            target.trySend(v)
        }
    }
}

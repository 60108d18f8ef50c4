/*
 * Forwards clicks on a RelativeLayout into a coroutine send channel, ignoring other views.
 */
package app.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import kotlinx.coroutines.channels.SendChannel

class RelativeLayoutClickForwarder(target: SendChannel<RelativeLayout>) : View.OnClickListener {
    val target: SendChannel<RelativeLayout> = target

    override fun onClick(v: View?) {
        if (v is RelativeLayout) {
            // trySend does not suspend; a full or closed channel drops the click.
            target.trySend(v)
        }
    }
}

/*
 * Relays taps on a RelativeLayout into a coroutine send channel; other view types are dropped.
 */
package app.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import kotlinx.coroutines.channels.SendChannel

class RelativeLayoutTapRelay(target: SendChannel<RelativeLayout>) : View.OnClickListener {
    val target: SendChannel<RelativeLayout> = target

    override fun onClick(v: View?) {
        if (v is RelativeLayout) {
            // trySend returns at once; the tap is lost if the channel refuses it.
            target.trySend(v)
        }
    }
}

package app.ui.listeners

import android.view.View
import kotlinx.coroutines.channels.SendChannel

/**
 * Hands each tapped view to an actor's channel. The actor has no buffer, so a tap that comes while
 * it is still busy with the last one is dropped.
 */
class ChannelClickListener(val clicks: SendChannel<View>) : View.OnClickListener {

    override fun onClick(v: View) {
        clicks.trySend(v)
    }
}

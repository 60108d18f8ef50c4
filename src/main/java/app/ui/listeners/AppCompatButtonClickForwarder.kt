/*
 * Forwards clicks on an AppCompatButton into a coroutine send channel for a consumer to handle.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import kotlinx.coroutines.channels.SendChannel

class AppCompatButtonClickForwarder(target: SendChannel<AppCompatButton>) : View.OnClickListener {
    val target: SendChannel<AppCompatButton> = target

    override fun onClick(v: View?) {
        if (v is AppCompatButton) {
            // trySend never suspends; a full or closed channel drops the click.
            target.trySend(v)
        }
    }
}

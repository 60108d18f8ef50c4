/*
 * Forwards clicks on an AppCompatImageView into a coroutine send channel; clicks on other view
 * types are ignored.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.channels.SendChannel

class AppCompatImageViewClickForwarder(target: SendChannel<AppCompatImageView>) : View.OnClickListener {
    val target: SendChannel<AppCompatImageView> = target

    override fun onClick(v: View?) {
        if (v is AppCompatImageView) {
            // trySend returns at once, so a full or closed channel loses the click.
            target.trySend(v)
        }
    }
}

/*
 * Turns clicks on an ImageView into values sent to a coroutine channel.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.channels.SendChannel

class ImageViewClickForwarder(target: SendChannel<ImageView>) : View.OnClickListener {
    val target: SendChannel<ImageView> = target

    override fun onClick(v: View?) {
        if (v is ImageView) {
            // Non-suspending send; the result is ignored, so a rejected click is lost.
            target.trySend(v)
        }
    }
}

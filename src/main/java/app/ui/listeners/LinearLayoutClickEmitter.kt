/*
 * Emits each clicked LinearLayout into a coroutine send channel for a collector.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutClickEmitter(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // Non-suspending send whose failure result is ignored, so rejected clicks vanish.
            target.trySend(v)
        }
    }
}

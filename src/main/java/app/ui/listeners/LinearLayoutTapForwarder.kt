/*
 * Forwards taps on a LinearLayout into a coroutine send channel for handling elsewhere.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutTapForwarder(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // The send cannot suspend; a refused tap is silently lost.
            target.trySend(v)
        }
    }
}

/*
 * Sends each clicked LinearLayout to a coroutine channel where the actual handling happens.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutClickHandler(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // The send never blocks the UI thread; a full or closed channel drops it.
            target.trySend(v)
        }
    }
}

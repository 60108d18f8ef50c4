/*
 * Pushes each clicked LinearLayout into a coroutine channel; clicks on other views are dropped.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.SendChannel

class LinearLayoutClickTrigger(target: SendChannel<LinearLayout>) : View.OnClickListener {
    val target: SendChannel<LinearLayout> = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // trySend returns at once and its result is ignored.
            target.trySend(v)
        }
    }
}

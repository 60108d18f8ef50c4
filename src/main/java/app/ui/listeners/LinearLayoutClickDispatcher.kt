package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutClickDispatcher(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // The type check keeps null and non-LinearLayout views away from the target.
        if (v is LinearLayout) {
            target.handle(v)
        }
    }
}

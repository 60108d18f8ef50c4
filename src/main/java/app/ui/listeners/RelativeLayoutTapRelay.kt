package app.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import click.ClickTarget
import click.ClickTargetOwner

class RelativeLayoutTapRelay(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Non-RelativeLayout views, and null, fall through without calling the target.
        if (v is RelativeLayout) {
            target.handle(v)
        }
    }
}

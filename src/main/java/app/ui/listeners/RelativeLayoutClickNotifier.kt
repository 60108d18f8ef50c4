package app.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import click.ClickTarget
import click.ClickTargetOwner

class RelativeLayoutClickNotifier(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Clicks from anything but a RelativeLayout, including null, never reach the target.
        if (v is RelativeLayout) {
            target.handle(v)
        }
    }
}

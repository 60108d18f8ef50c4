package app.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import click.ClickTarget
import click.ClickTargetOwner

class RelativeLayoutClickForwarder(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Only a RelativeLayout or its subclasses reach the target; other clicks are dropped.
        if (v is RelativeLayout) {
            target.handle(v)
        }
    }
}

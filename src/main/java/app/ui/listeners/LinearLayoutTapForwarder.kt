package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutTapForwarder(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Any LinearLayout subclass passes; every other view and a null view are ignored.
        if (v is LinearLayout) {
            target.handle(v)
        }
    }
}

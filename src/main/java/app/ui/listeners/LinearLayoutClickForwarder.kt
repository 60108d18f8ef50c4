package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutClickForwarder(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Clicks from views other than a LinearLayout, or a null view, are dropped.
        if (v is LinearLayout) {
            target.handle(v)
        }
    }
}

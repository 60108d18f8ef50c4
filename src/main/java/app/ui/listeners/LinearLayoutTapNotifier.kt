package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutTapNotifier(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Subclasses of LinearLayout also pass; any other view is silently ignored.
        if (v is LinearLayout) {
            target.handle(v)
        }
    }
}

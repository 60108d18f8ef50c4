package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutClickNotifier(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Only LinearLayout clicks are handed on; other view types do nothing here.
        if (v is LinearLayout) {
            target.handle(v)
        }
    }
}

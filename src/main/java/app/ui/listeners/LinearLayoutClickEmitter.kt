package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutClickEmitter(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // Views that are not LinearLayout, and a null view, are ignored here.
            target.handle(v)
        }
    }
}

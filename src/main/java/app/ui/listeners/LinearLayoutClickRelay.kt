package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutClickRelay(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // A null view fails the type check, so the target never sees null.
        if (v is LinearLayout) {
            target.handle(v)
        }
    }
}

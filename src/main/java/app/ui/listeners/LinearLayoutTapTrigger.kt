package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutTapTrigger(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // The target never receives null or a view that is not a LinearLayout.
            target.handle(v)
        }
    }
}

package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutClickHandler(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // The target is called only when the clicked view is a LinearLayout.
        if (v is LinearLayout) {
            target.handle(v)
        }
    }
}

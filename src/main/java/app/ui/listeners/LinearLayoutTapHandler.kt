package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutTapHandler(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // A null view or a non-LinearLayout view leaves the target untouched.
        if (v is LinearLayout) {
            target.handle(v)
        }
    }
}

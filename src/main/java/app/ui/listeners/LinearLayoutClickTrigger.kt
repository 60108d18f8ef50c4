package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import click.ClickTarget
import click.ClickTargetOwner

class LinearLayoutClickTrigger(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Only LinearLayout clicks are forwarded; everything else ends here with no effect.
        if (v is LinearLayout) {
            target.handle(v)
        }
    }
}

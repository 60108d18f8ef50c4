package app.ui.listeners

import android.view.View
import android.widget.ImageView
import click.ClickTarget
import click.ClickTargetOwner

class ImageViewClickForwarder(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Any ImageView subclass passes this check; other views and null do not.
        if (v is ImageView) {
            target.handle(v)
        }
    }
}

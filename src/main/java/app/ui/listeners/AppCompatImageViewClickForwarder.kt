package app.ui.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import click.ClickTarget
import click.ClickTargetOwner

class AppCompatImageViewClickForwarder(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Plain ImageView instances are ignored; only AppCompatImageView and its subclasses reach
        // the target.
        if (v is AppCompatImageView) {
            target.handle(v)
        }
    }
}

package app.ui.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import click.ClickTarget
import click.ClickTargetOwner

class AppCompatButtonClickForwarder(target: ClickTargetOwner) : View.OnClickListener {
    val target: ClickTarget = target

    override fun onClick(v: View?) {
        // Only AppCompatButton clicks reach the target; other views and null are dropped.
        if (v is AppCompatButton) {
            target.handle(v)
        }
    }
}

package app.ui.listeners

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.ui.activity.SplashOpenActivity
import reflectutil.IntentHelper

class PolicyLinkSpan(val activity: SplashOpenActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val policyUrl = activity.getString(R.string.info_policy_url)
        IntentHelper.openUrl(activity, policyUrl)
        // The text view's own click listener opens the policy too; a tap on the link opens it once.
        widget.cancelPendingInputEvents()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Must come before super, since the base span copies linkColor into the colour it draws
        // the text in.
        ds.linkColor = Color.parseColor("#FF7F7F")
        super.updateDrawState(ds)
    }
}

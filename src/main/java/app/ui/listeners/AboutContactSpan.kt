/*
 * Clickable span that, when tapped, opens a contact action for the address held in the contact
 * string resource.
 */
package app.ui.listeners

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.ui.activity.AboutActivity
import reflectutil.IntentHelper

class AboutContactSpan(val activity: AboutActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val contactAddress = activity.getString(R.string.info_contact_label)
        IntentHelper.openContact(activity, contactAddress)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.linkColor = Color.parseColor("#FF7F7F")
        // Set before the super call, because ClickableSpan copies linkColor into the text colour
        // and adds an underline.
        super.updateDrawState(ds)
    }
}

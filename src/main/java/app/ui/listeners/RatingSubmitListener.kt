/*
 * Reacts to a rating by opening either a contact action or a share URL, then hides the rating bar
 * and stores false under SHOW_USER_SCORE.
 */
package app.ui.listeners

import android.view.View
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.common.widget.RatingView
import com.soldemex.tools.hots.ext.getKv
import com.soldemex.tools.hots.ui.activity.ConnSureActivity
import app.binding.ConnectsBinding
import reflectutil.IntentHelper

class RatingSubmitListener(
    val activity: ConnSureActivity,
    val binding: ConnectsBinding
) : RatingView.OnRatingChangeListener {

    override fun onRatingChanged(rating: Float) {
        // The threshold is inclusive: 3.0 opens contact, 3.5 opens the share URL.
        if (rating <= 3.0f) {
            val contactAddress = activity.getString(R.string.info_contact_label)
            IntentHelper.openContact(activity, contactAddress)
        } else {
            // The package name fills the format argument of the share URL string.
            val shareUrl = activity.getString(R.string.info_share_url, activity.packageName)
            IntentHelper.openUrl(activity, shareUrl)
        }
        binding.rateBar.root.visibility = View.GONE
        // Written after either branch, so both outcomes switch the rating prompt off.
        getKv().putBoolean("SHOW_USER_SCORE", false)
    }
}

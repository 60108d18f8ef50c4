/*
 * Adapts the Mobile Ads FullScreenContentCallback to four lambdas given at construction, so
 * callers need no subclass. Each override calls its lambda directly, and the AdError of a failed
 * show is not passed on.
 */
package d6

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** A FullScreenContentCallback that runs the given actions. */
class FullScreenCallback(
    private val onDismiss: () -> Unit,
    private val onFailedToShow: () -> Unit,
    private val onShown: () -> Unit,
    private val onClicked: () -> Unit,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        onDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        onFailedToShow()
    }

    override fun onAdShowedFullScreenContent() {
        onShown()
    }

    override fun onAdClicked() {
        onClicked()
    }
}

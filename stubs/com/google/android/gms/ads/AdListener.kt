// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here):
// only the members this app calls.
package com.google.android.gms.ads

/** Ad events of an [AdLoader]; every callback does nothing unless overridden. */
abstract class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    open fun onAdClicked() {}
}

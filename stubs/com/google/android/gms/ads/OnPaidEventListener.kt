// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here):
// only the members this app calls.
package com.google.android.gms.ads

/** Told when an ad earns money. */
fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

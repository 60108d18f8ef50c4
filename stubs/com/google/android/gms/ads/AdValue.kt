// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here):
// only the members this app calls.
package com.google.android.gms.ads

/** The value an ad earned, as passed to an [OnPaidEventListener]. */
class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

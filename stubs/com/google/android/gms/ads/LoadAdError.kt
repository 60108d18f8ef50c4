// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here):
// only the members this app calls.
package com.google.android.gms.ads

/** An error reported when an ad fails to load. */
class LoadAdError : AdError()

package d6

/** Holds the callback of one interstitial load; [AdmobInterListener] reports to it. */
class AdmobInterLoader(val callback: AdCallback)

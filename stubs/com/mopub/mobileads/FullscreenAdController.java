// Stand-in for the MoPub SDK's com.mopub.mobileads.FullscreenAdController (MoPub is not served):
// only the members CloseListener, ActionClickListener and ConnectsClickListener use. It shows a
// full-screen ad in an activity; a click opens the ad's click-through URL in the browser, and
// after destroy() clicks are ignored.
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class FullscreenAdController {
    /** The activity showing the ad. */
    public final Activity activity;
    /** The ad's click-through URL. */
    public final String clickThroughUrl;
    private boolean destroyed;

    public FullscreenAdController(Activity activity, String clickThroughUrl) {
        this.activity = activity;
        this.clickThroughUrl = clickThroughUrl;
    }

    public void destroy() {
        destroyed = true;
    }

    /** Handles a click on the ad: opens the click-through URL from the activity. */
    public void handleClick(Activity activity, String clickThroughUrl) {
        if (destroyed || clickThroughUrl == null) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickThroughUrl)));
    }
}

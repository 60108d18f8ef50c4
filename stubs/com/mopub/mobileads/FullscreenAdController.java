// Stand-in for the MoPub SDK's com.mopub.mobileads.FullscreenAdController (MoPub is not served):
// only the members CloseListener, ActionClickListener and ConnectsClickListener use. It shows a
// full-screen ad in an activity; a click opens the ad's click-through URL in the browser, and
// after destroy() clicks are ignored.
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mopub.common.UrlAction;

import java.util.EnumSet;

public class FullscreenAdController {
    /** The URL actions a click may take. */
    public static final EnumSet<UrlAction> x = EnumSet.of(UrlAction.OPEN_NATIVE_BROWSER);

    /** The activity showing the ad. */
    public final Activity a;
    /** The ad's click-through URL. */
    public final String d;
    private boolean destroyed;

    public FullscreenAdController(Activity activity, String clickThroughUrl) {
        this.a = activity;
        this.d = clickThroughUrl;
    }

    public void destroy() {
        destroyed = true;
    }

    /** Handles a click on the ad: opens the click-through URL from the activity. */
    public void b(Activity activity, String clickThroughUrl) {
        if (destroyed || clickThroughUrl == null || !x.contains(UrlAction.OPEN_NATIVE_BROWSER)) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickThroughUrl)));
    }
}

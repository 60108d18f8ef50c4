/*
 * Opens the privacy policy page from the splash screen: on click it reads the info_policy_url
 * string resource and passes it, with the activity, to IntentHelper.openUrl.
 */
package app.ui.listeners;

import android.view.View;

import com.soldemex.tools.hots.R;
import com.soldemex.tools.hots.ui.activity.SplashOpenActivity;
import reflectutil.IntentHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyClickListener implements View.OnClickListener {
    public final SplashOpenActivity activity;

    @Override
    public final void onClick(View view) {
        SplashOpenActivity splashOpenActivity = this.activity;
        // checkNotNullParameter throws if the stored activity is null, before any resource is
        // read.
        Intrinsics.checkNotNullParameter(splashOpenActivity, "this$0");
        String policyUrl = splashOpenActivity.getString(R.string.info_policy_url);
        // The URL is checked before openUrl gets it; a null URL throws here instead.
        Intrinsics.checkNotNullExpressionValue(policyUrl, "getString(R.string.info_policy_url)");
        IntentHelper.openUrl(splashOpenActivity, policyUrl);
    }

    public PolicyClickListener(SplashOpenActivity splashOpenActivity) {
        this.activity = splashOpenActivity;
    }
}

/*
 * Chooses the click action by type: type 0 treats the target as a ConnectsActivity and runs its
 * back navigation, and any other type treats it as a fullscreen ad controller.
 */
package app.ui.listeners;

import android.view.View;

import com.soldemex.tools.hots.ui.activity.ConnectsActivity;
import com.mopub.mobileads.FullscreenAdController;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ConnectsClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ConnectsActivity connectsActivity = (ConnectsActivity) target;
                Intrinsics.checkNotNullParameter(connectsActivity, "this$0");
                connectsActivity.onBackPressed();
                break;
            // Any non-zero type lands here; handleClick gets the controller's activity and
            // click-through URL, and a target of another class fails the cast.
            default:
                FullscreenAdController fullscreenAdController = (FullscreenAdController) target;
                fullscreenAdController.handleClick(fullscreenAdController.activity, fullscreenAdController.clickThroughUrl);
                break;
        }
    }

}

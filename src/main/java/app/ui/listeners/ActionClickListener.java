/*
 * Chooses the click action by type: type 0 treats the target as a ConnSureActivity and runs its
 * back navigation, and any other type treats it as a fullscreen ad controller.
 */
package app.ui.listeners;

import android.view.View;

import com.soldemex.tools.hots.ui.activity.ConnSureActivity;
import com.mopub.mobileads.FullscreenAdController;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ConnSureActivity connSureActivity = (ConnSureActivity) target;
                Intrinsics.checkNotNullParameter(connSureActivity, "this$0");
                connSureActivity.onBackPressed();
                break;
            // Every non-zero type lands here; handleClick gets the controller's own activity and
            // click-through URL, and a target of another class fails the cast.
            default:
                FullscreenAdController fullscreenAdController = (FullscreenAdController) target;
                fullscreenAdController.handleClick(fullscreenAdController.activity, fullscreenAdController.clickThroughUrl);
                break;
        }
    }

}

/*
 * On click, stores true under PRIVACY_AGREE in the key-value store from ApplicationKt.getKv. It
 * then starts the MotionLayout transition to its end state and sets an IndexedAction, built with
 * index 3, the activity and the layout, as the transition listener.
 */
package app.ui.listeners;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import callbacks.IndexedAction;
import com.soldemex.tools.hots.ext.ApplicationKt;
import com.soldemex.tools.hots.ui.activity.SplashOpenActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAgreeClickListener implements View.OnClickListener {
    public final MotionLayout motionLayout;
    public final SplashOpenActivity activity;

    @Override
    public final void onClick(View view) {
        MotionLayout motionLayout = this.motionLayout;
        SplashOpenActivity splashOpenActivity = this.activity;
        Intrinsics.checkNotNullParameter(motionLayout, "$motionLayout");
        Intrinsics.checkNotNullParameter(splashOpenActivity, "this$0");
        // The flag is written before the animation starts, so it is stored even if the transition
        // never completes.
        ApplicationKt.getKv().encode("PRIVACY_AGREE", true);
        IndexedAction action = new IndexedAction(3, splashOpenActivity, motionLayout);
        motionLayout.transitionToEnd();
        motionLayout.setTransitionListener(action);
    }

    public PrivacyAgreeClickListener(MotionLayout motionLayout, SplashOpenActivity splashOpenActivity) {
        this.motionLayout = motionLayout;
        this.activity = splashOpenActivity;
    }
}

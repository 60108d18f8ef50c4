/*
 * Builds a typed handle over the activity_open layout, exposing its MotionLayout root, the Lottie
 * animation view, the nested privacy binding and a progress bar. Both inflate overloads end in
 * bind. bind looks up the required children in a fixed order and constructs the binding only when
 * every one is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.soldemex.tools.hots.R;

public final class ActivityOpenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MotionLayout rootView;
    @NonNull
    public final LottieAnimationView iconLotV;
    @NonNull
    public final PrivacyBinding privacyFrame;
    @NonNull
    public final ProgressBar progressBar;

    public ActivityOpenBinding(@NonNull MotionLayout rootView, @NonNull LottieAnimationView iconLotV,
                                @NonNull PrivacyBinding privacyFrame, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.iconLotV = iconLotV;
        this.privacyFrame = privacyFrame;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params. The addView below
        // does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(com.soldemex.tools.hots.R.layout.activity_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenBinding bind(@NonNull View rootView) {
        // Each required child must be present; on the first missing one, report its ID.
        int id;
        missingId:
        {
            // All IDs resolve through the app's R class.
            id = R.id.icon;
            // This LinearLayout must be present for bind to succeed, even though no field keeps
            // it.
            LinearLayout icon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.soldemex.tools.hots.R.id.icon_lot_v;
            LottieAnimationView iconLotV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (iconLotV == null) {
                break missingId;
            }

            id = com.soldemex.tools.hots.R.id.load_bar;
            // load_bar is checked ahead of progress_bar, so if both are missing the message names
            // load_bar; this bar is not stored.
            ProgressBar loadBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadBar == null) {
                break missingId;
            }

            id = com.soldemex.tools.hots.R.id.privacy_frame;
            View privacyFrame = ViewBindings.findChildViewById(rootView, id);
            if (privacyFrame == null) {
                break missingId;
            }
            // Callers reach the privacy section through this nested binding rather than through a
            // plain View.
            PrivacyBinding binding_privacyFrame = PrivacyBinding.bind(privacyFrame);

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top element is a
            // MotionLayout.
            return new ActivityOpenBinding((MotionLayout) rootView, iconLotV,
                    binding_privacyFrame, progressBar);
        }
        // Only a break reaches here, so id holds the ID that failed; getResourceName turns it into
        // text like com.soldemex.tools.hots:id/icon for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the fragment_home layout, exposing its ConstraintLayout root, a background image, a text
 * button, three linear sections, a text view and a nested server bar binding. bind looks up eight
 * children in order, converts the server bar view into its own binding, and constructs the result
 * only when every lookup succeeds. bind requires the home_ll1 section but gives it no field, so
 * the numbered fields start at homeLl2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView bgImg;
    @NonNull
    public final TextView homeBtn;
    @NonNull
    public final LinearLayout homeLl2;
    @NonNull
    public final LinearLayout homeLl3;
    @NonNull
    public final LinearLayout homeLl4;
    @NonNull
    public final TextView homeTxt;
    @NonNull
    public final ServerBarBinding serverInfoBar;

    /**
     * The serverInfoBar argument is an already built nested binding, not a raw View.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgImg,
            @NonNull TextView homeBtn, @NonNull LinearLayout homeLl2, @NonNull LinearLayout homeLl3,
            @NonNull LinearLayout homeLl4, @NonNull TextView homeTxt, @NonNull ServerBarBinding serverInfoBar) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.homeBtn = homeBtn;
        this.homeLl2 = homeLl2;
        this.homeLl3 = homeLl3;
        this.homeLl4 = homeLl4;
        this.homeTxt = homeTxt;
        this.serverInfoBar = serverInfoBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // There is no automatic attach; when attachToParent is true, the parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each required child must be present; on the first missing one, report its ID.
        int id;
        missingId: {
            id = R.id.bg_img;
            // The cast to AppCompatImageView throws ClassCastException if the found view has
            // another type.
            AppCompatImageView bgImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.home_btn;
            TextView homeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (homeBtn == null) {
                break missingId;
            }

            // home_ll1 must be present, but only home_ll2 to home_ll4 are passed on to the
            // constructor.
            id = R.id.home_ll1;
            LinearLayout homeLl1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeLl1 == null) {
                break missingId;
            }

            id = R.id.home_ll2;
            LinearLayout homeLl2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeLl2 == null) {
                break missingId;
            }

            id = R.id.home_ll3;
            LinearLayout homeLl3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeLl3 == null) {
                break missingId;
            }

            id = R.id.home_ll4;
            LinearLayout homeLl4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeLl4 == null) {
                break missingId;
            }

            id = R.id.home_txt;
            TextView homeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (homeTxt == null) {
                break missingId;
            }

            id = R.id.server_info_bar;
            // Fetched as a plain View and handed to ServerBarBinding.bind, so the field exposes
            // the bar's own binding rather than this view.
            View serverInfoBar = ViewBindings.findChildViewById(rootView, id);
            if (serverInfoBar == null) {
                break missingId;
            }
            ServerBarBinding binding_serverInfoBar = ServerBarBinding.bind(serverInfoBar);

            // Argument order matters: homeLl2, homeLl3 and homeLl4 are positional LinearLayouts,
            // so swapping them would still compile but mismatch the fields.
            return new FragmentHomeBinding((ConstraintLayout) rootView, bgImg, homeBtn, homeLl2,
                    homeLl3, homeLl4, homeTxt, binding_serverInfoBar);
        }
        // id is the last ID assigned before the break; for example, if bg_img is missing, nothing
        // else is checked and the message names id/bg_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the fragment_tool layout, exposing its ConstraintLayout root and thirteen child views.
 * These are an ad container, two AppCompat image views, three guide sections, a Lottie view, three
 * tool sections, and a server image with tip and label texts. bind checks seventeen children in a
 * fixed order; four of them, t_1, t_2, tool_ll and tool_txt, must exist but get no field. The
 * binding is constructed only after the last lookup succeeds, so an instance returned by bind
 * never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentToolBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageView bgImg;
    @NonNull
    public final AppCompatImageView proxyBtn;
    @NonNull
    public final LinearLayout tGuideLl;
    @NonNull
    public final LinearLayout tGuideLl1;
    @NonNull
    public final LinearLayout tGuideLl2;
    @NonNull
    public final LottieAnimationView tView;
    @NonNull
    public final LinearLayout toolLl1;
    @NonNull
    public final LinearLayout toolLl2;
    @NonNull
    public final LinearLayout toolLl3;
    @NonNull
    public final ImageView toolServerImg;
    @NonNull
    public final TextView toolServerTips;
    @NonNull
    public final TextView toolServerTxt;

    /**
     * Fourteen positional parameters, several of the same type, so callers must follow this exact
     * order; nothing is checked here.
     */
    public FragmentToolBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull AppCompatImageView bgImg, @NonNull AppCompatImageView proxyBtn,
            @NonNull LinearLayout tGuideLl, @NonNull LinearLayout tGuideLl1,
            @NonNull LinearLayout tGuideLl2, @NonNull LottieAnimationView tView,
            @NonNull LinearLayout toolLl1, @NonNull LinearLayout toolLl2,
            @NonNull LinearLayout toolLl3, @NonNull ImageView toolServerImg,
            @NonNull TextView toolServerTips, @NonNull TextView toolServerTxt) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bgImg = bgImg;
        this.proxyBtn = proxyBtn;
        this.tGuideLl = tGuideLl;
        this.tGuideLl1 = tGuideLl1;
        this.tGuideLl2 = tGuideLl2;
        this.tView = tView;
        this.toolLl1 = toolLl1;
        this.toolLl2 = toolLl2;
        this.toolLl3 = toolLl3;
        this.toolServerImg = toolServerImg;
        this.toolServerTips = toolServerTips;
        this.toolServerTxt = toolServerTxt;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout that bind received, satisfying the ViewBinding
        // contract.
        return rootView;
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is always detached; addView then attaches explicitly, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolBinding bind(@NonNull View rootView) {
        // Each required child must be present; on the first missing one, report its ID.
        int id;
        missingId:
        {
            id = R.id.ad_container;
            // Checked first, so if the ad container is absent no other child is looked up and the
            // message names id/ad_container.
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.bg_img;
            AppCompatImageView bgImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.proxy_btn;
            AppCompatImageView proxyBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (proxyBtn == null) {
                break missingId;
            }

            // t_1 is a TextView while t_2 is a LinearLayout; both are required but neither is
            // stored.
            id = R.id.t_1;
            TextView t1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (t1 == null) {
                break missingId;
            }

            id = R.id.t_2;
            // If the view with ID t_2 is not a LinearLayout, the cast throws ClassCastException
            // instead of reaching the missing-view path.
            LinearLayout t2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (t2 == null) {
                break missingId;
            }

            id = R.id.t_guide_ll;
            // The three guide sections are kept in separate fields tGuideLl, tGuideLl1 and
            // tGuideLl2, in the order they are found.
            LinearLayout tGuideLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tGuideLl == null) {
                break missingId;
            }

            id = R.id.t_guide_ll1;
            LinearLayout tGuideLl1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tGuideLl1 == null) {
                break missingId;
            }

            id = R.id.t_guide_ll2;
            LinearLayout tGuideLl2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tGuideLl2 == null) {
                break missingId;
            }

            id = R.id.t_view;
            // The Lottie view is required and stored as tView; a plain View with this ID would
            // fail the cast.
            LottieAnimationView tView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (tView == null) {
                break missingId;
            }

            id = R.id.tool_ll;
            // The tool_ll container is a RelativeLayout, unlike its LinearLayout siblings tool_ll1
            // to tool_ll3, and is validated but not kept.
            RelativeLayout toolLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolLl == null) {
                break missingId;
            }

            id = R.id.tool_ll1;
            // tool_ll1 to tool_ll3 are looked up individually; if any one is missing, the chain
            // stops at that point.
            LinearLayout toolLl1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolLl1 == null) {
                break missingId;
            }

            id = R.id.tool_ll2;
            LinearLayout toolLl2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolLl2 == null) {
                break missingId;
            }

            id = R.id.tool_ll3;
            LinearLayout toolLl3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolLl3 == null) {
                break missingId;
            }

            id = R.id.tool_server_img;
            // Typed as a plain ImageView, so any ImageView subclass in the layout satisfies the
            // cast.
            ImageView toolServerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolServerImg == null) {
                break missingId;
            }

            id = R.id.tool_server_tips;
            TextView toolServerTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolServerTips == null) {
                break missingId;
            }

            id = R.id.tool_server_txt;
            TextView toolServerTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolServerTxt == null) {
                break missingId;
            }

            id = R.id.tool_txt;
            // Last check: tool_txt must exist even though the constructor takes no argument for
            // it.
            TextView toolTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolTxt == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of the inflated tree.
            return new FragmentToolBinding((ConstraintLayout) rootView, adContainer, bgImg, proxyBtn,
                    tGuideLl, tGuideLl1, tGuideLl2, tView, toolLl1, toolLl2, toolLl3,
                    toolServerImg, toolServerTips, toolServerTxt);
        }
        // id names the one lookup that failed; with tool_server_tips and tool_txt both missing,
        // the earlier tool_server_tips is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the layout_about layout with a MotionLayout root, exposing a background image, an email
 * text, a toolbar container and a version text. bind also demands app_name and logo, which have no
 * fields. It checks all six children alphabetically by ID before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class LayoutAboutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MotionLayout rootView;
    @NonNull
    public final AppCompatImageView bgImg;
    @NonNull
    public final TextView email;
    @NonNull
    public final RelativeLayout toolbarRel;
    @NonNull
    public final TextView version;

    /**
     * No validation happens here; only bind guarantees the four views came from the same tree.
     */
    public LayoutAboutBinding(@NonNull MotionLayout rootView, @NonNull AppCompatImageView bgImg,
                               @NonNull TextView email, @NonNull RelativeLayout toolbarRel,
                               @NonNull TextView version) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.email = email;
        this.toolbarRel = toolbarRel;
        this.version = version;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // This form passes no parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater does not attach; attachToParent true leads to addView on parent, which must
        // then be non-null.
        View root = inflater.inflate(R.layout.layout_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAboutBinding bind(@NonNull View rootView) {
        // Each required child must be present; on the first missing one, report its ID.
        int id;
        missingId:
        {
            // app_name must exist but is dropped after this check; the same holds for logo further
            // down.
            id = R.id.app_name;
            TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.bg_img;
            AppCompatImageView bgImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.toolbar_rel;
            // The toolbar container is typed as RelativeLayout, so a different container type
            // under this ID throws ClassCastException.
            RelativeLayout toolbarRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarRel == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a MotionLayout, unlike the
            // ConstraintLayout roots of the dialog bindings.
            return new LayoutAboutBinding((MotionLayout) rootView, bgImg, email, toolbarRel, version);
        }
        // id holds the first ID that failed: with logo and version both absent, the message names
        // logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

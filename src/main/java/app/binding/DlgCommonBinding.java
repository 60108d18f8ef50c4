/*
 * Wraps the dlg_common layout, exposing only its ConstraintLayout root as a field. bind still
 * demands four children, close, desc, image_info and sure_btn, before returning. A layout lacking
 * any of them is rejected, even though callers must find those views themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class DlgCommonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the root without checks; bind is the path that validates the children.
     */
    public DlgCommonBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true, the explicit addView
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgCommonBinding bind(@NonNull View rootView) {
        // Each required child must be present; on the first missing one, report its ID.
        int id;
        missingId: {
            id = R.id.close;
            // This view must be present, but it is discarded after the check, as are the three
            // that follow.
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.image_info;
            AppCompatImageView imageInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageInfo == null) {
                break missingId;
            }

            id = R.id.sure_btn;
            AppCompatButton sureBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (sureBtn == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new DlgCommonBinding((ConstraintLayout) rootView);
        }
        // id still holds the lookup that failed; for example, a missing sure_btn yields a message
        // ending in id/sure_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the dlg_disconnect layout and exposes its ConstraintLayout root and two text views used as
 * left and right buttons. bind checks four children in order, desc, img, left_btn, right_btn, and
 * builds the binding only when all are present. desc and img are required but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class DlgDisconnectBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView leftBtn;
    @NonNull
    public final TextView rightBtn;

    /**
     * Plain field assignment; nothing here checks that the views belong to the same layout.
     */
    public DlgDisconnectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftBtn,
            @NonNull TextView rightBtn) {
        this.rootView = rootView;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDisconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens through addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dlg_disconnect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDisconnectBinding bind(@NonNull View rootView) {
        // Each required child must be present; on the first missing one, report its ID.
        int id;
        missingId:
        {
            id = R.id.desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.img;
            // If a view with this ID is not an AppCompatImageView, this cast throws
            // ClassCastException rather than reaching the missing-view path.
            AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.left_btn;
            TextView leftBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }

            id = R.id.right_btn;
            TextView rightBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            return new DlgDisconnectBinding((ConstraintLayout) rootView, leftBtn, rightBtn);
        }
        // The reported ID is the first failing one in check order: with both img and right_btn
        // absent, the message names img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

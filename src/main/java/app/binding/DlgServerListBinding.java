/*
 * Wraps the dlg_server_list layout, giving typed access to its ConstraintLayout root, cancel and
 * OK text buttons, and a toast text view. bind finds each of the three children in turn and only
 * then builds the binding. Every instance bind returns therefore has all four fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class DlgServerListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView okBtn;
    @NonNull
    public final TextView toastTxt;

    /**
     * Direct construction skips the lookups that bind performs.
     */
    public DlgServerListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
                                 @NonNull TextView okBtn, @NonNull TextView toastTxt) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
        this.toastTxt = toastTxt;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgServerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgServerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root is added in one explicit step; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.dlg_server_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgServerListBinding bind(@NonNull View rootView) {
        // Each required child must be present; on the first missing one, report its ID.
        int id;
        missingId:
        {
            // Check order decides the error: if cancel_btn and toast_txt are both missing, the
            // message names cancel_btn.
            id = R.id.cancel_btn;
            TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            TextView okBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.toast_txt;
            TextView toastTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toastTxt == null) {
                break missingId;
            }

            // The root cast requires the inflated top element to be a ConstraintLayout.
            return new DlgServerListBinding((ConstraintLayout) rootView, cancelBtn, okBtn,
                    toastTxt);
        }
        // The labeled break leaves id at the failed lookup, which getResourceName converts to its
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

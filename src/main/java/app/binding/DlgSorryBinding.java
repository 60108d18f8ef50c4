/*
 * Wraps the dlg_sorry layout and exposes its ConstraintLayout root and an exit button. bind
 * requires the exit button and three text views, txt1 to txt3, to be present in that order. It
 * keeps only the button, so callers must locate the texts themselves if needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class DlgSorryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton exitBtn;

    /**
     * Assigns both fields as given; bind is where presence is enforced.
     */
    public DlgSorryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton exitBtn) {
        this.rootView = rootView;
        this.exitBtn = exitBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgSorryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgSorryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent supplies layout params only; attachToParent true means this method calls addView
        // on it, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dlg_sorry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgSorryBinding bind(@NonNull View rootView) {
        // Each required child must be present; on the first missing one, report its ID.
        int id;
        missingId:
        {
            id = R.id.exit_btn;
            AppCompatButton exitBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }

            // These text views must exist for bind to succeed, though no field holds them.
            id = R.id.txt1;
            TextView txt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            // A ClassCastException is thrown here if the root is not a ConstraintLayout.
            return new DlgSorryBinding((ConstraintLayout) rootView, exitBtn);
        }
        // If only txt2 is missing, id is still its ID and the message ends with id/txt2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

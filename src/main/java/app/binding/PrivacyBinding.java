/*
 * Binds the privacy layout to typed fields: inflate builds the view tree and hands it to bind,
 * which looks up each required child by id and either builds the binding or throws
 * NullPointerException naming the first id it could not find. The agree button, close image and
 * content text are exposed; the title text must be present but is not kept in a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton agree;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  public PrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton agree,
      @NonNull ImageView close, @NonNull TextView content) {
    this.rootView = rootView;
    this.agree = agree;
    this.close = close;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from it;
    // when attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    // Every required child is looked up in layout order; the first missing id is reported.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the failed lookup,
    // so if agree is found but close is not, the thrown message names the close id in the form
    // package:id/close.
    missingId: {
      id = R.id.agree;
      AppCompatButton agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // A lookup
      // succeeds only if a view in the inflated layout carries that numeric id.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PrivacyBinding((ConstraintLayout) rootView, agree, close, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

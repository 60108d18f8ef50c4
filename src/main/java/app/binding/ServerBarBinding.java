/*
 * Binds the view_server_bar layout and exposes its country text, flag image and name_txt text.
 * inflate builds the view and calls bind, which requires five children by id; bar_ll and to are
 * checked for presence but not kept, and any absent id ends binding with a NullPointerException
 * naming it.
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

import androidx.viewbinding.ViewBinding;

public final class ServerBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final AppCompatImageView flag;

  @NonNull
  public final TextView nameTxt;

  public ServerBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView country,
      @NonNull AppCompatImageView flag, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.country = country;
    this.flag = flag;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_server_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerBarBinding bind(@NonNull View rootView) {
    // Every required child is looked up in layout order; the first missing id is reported.
    int id;
    // Order is alphabetical by id, bar_ll, country, flag, name_txt, to; if both country and to are
    // absent, country is the one reported.
    missingId: {
      id = R.id.bar_ll;
      LinearLayout barLl = ViewBindings.findChildViewById(rootView, id);
      if (barLl == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.flag;
      AppCompatImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // This cast sits between the flag and name_txt lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only once bar_ll, country and flag are found,
      // and name_txt and to are then never looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.to;
      AppCompatImageView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // rootLayout is the same object as rootView, already cast above.
      return new ServerBarBinding(rootLayout, country, flag, nameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

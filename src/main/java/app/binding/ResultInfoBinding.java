/*
 * Binds the view_result_info layout, whose root is a LinearLayout, and exposes the alias, country,
 * download and upload texts plus a flag image. inflate creates the view and defers to bind, which
 * requires six children by id, including a Guideline named guideline2 that is checked but not
 * stored, and throws NullPointerException naming the first id that cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ResultInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alias;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView upload;

  /**
   * Assigns its arguments without checks; inflate and bind are the paths that validate the view
   * tree first.
   */
  public ResultInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView alias,
      @NonNull TextView country, @NonNull TextView download, @NonNull ImageView flag,
      @NonNull TextView upload) {
    this.rootView = rootView;
    this.alias = alias;
    this.country = country;
    this.download = download;
    this.flag = flag;
    this.upload = upload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works only when attachToParent is false; otherwise addView on it throws.
    View root = inflater.inflate(R.layout.view_result_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultInfoBinding bind(@NonNull View rootView) {
    // Every required child is looked up in layout order; the first missing id is reported.
    int id;
    // The six lookups run alphabetically; if alias, country and download resolve but flag does
    // not, id holds R.id.flag and the message ends with a name of the form package:id/flag.
    missingId: {
      id = R.id.alias;
      TextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The root cast follows all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every required child was found.
      return new ResultInfoBinding((LinearLayout) rootView, alias, country, download, flag, upload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

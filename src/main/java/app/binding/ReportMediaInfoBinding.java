/*
 * Binds the report_media_info layout and exposes its flag image and the media_name and value texts
 * as final fields; inflate produces the view tree and passes it to bind, which checks each
 * required child in turn and builds the binding only when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ReportMediaInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView value;

  /**
   * Stores the views as given with no checks of its own, so code calling it directly skips the id
   * checks that bind performs.
   */
  public ReportMediaInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flag,
      @NonNull TextView mediaName, @NonNull TextView value) {
    this.rootView = rootView;
    this.flag = flag;
    this.mediaName = mediaName;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportMediaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.report_media_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportMediaInfoBinding bind(@NonNull View rootView) {
    // Every required child is looked up in layout order; the first missing id is reported.
    int id;
    // If flag and media_name resolve but value does not, id ends as R.id.value and the thrown
    // message names value; the order flag, media_name, time, value is alphabetical by id name.
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      // The view is required even though it is discarded,
      // and its absence makes bind throw with this id's name.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ReportMediaInfoBinding((ConstraintLayout) rootView, flag, mediaName, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

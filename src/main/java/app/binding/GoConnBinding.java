/*
 * Wraps the layout_go_conn layout in typed fields for a Lottie animation view and a background
 * image. inflate builds the view tree and defers to bind, which checks three ids in order and
 * throws a NullPointerException naming the first one it cannot find. The a_txt view is among the
 * required ids, but no field holds it.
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

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class GoConnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView aView;

  @NonNull
  public final AppCompatImageView bgImg;

  public GoConnBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView aView,
      @NonNull AppCompatImageView bgImg) {
    this.root = rootView;
    this.aView = aView;
    this.bgImg = bgImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GoConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the addView call, so it
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_go_conn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoConnBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    // Any failed lookup leaves this block early. For example, if a_txt and bg_img are both absent,
    // id still holds a_txt when the throw runs, since a_txt is checked first.
    missingId: {
      id = R.id.a_txt;
      TextView aTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aTxt == null) {
        break missingId;
      }

      id = R.id.a_view;
      // This cast throws ClassCastException if a view of another type carries the a_view id.
      LottieAnimationView aView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (aView == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // Only aView and bgImg are kept; aTxt served only to confirm the layout has it.
      return new GoConnBinding((ConstraintLayout) rootView, aView, bgImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

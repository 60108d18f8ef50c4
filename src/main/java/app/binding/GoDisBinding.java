/*
 * Gives typed access to the layout_go_dis layout: a Lottie animation view and two image views.
 * Callers get an instance from inflate or from bind on an existing root. bind requires four ids in
 * order, a_txt, a_view, bg_img and i_img, and the first one missing ends bind with a
 * NullPointerException. The a_txt view must be present but is not stored.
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

public final class GoDisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView aView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatImageView iImg;

  /**
   * Takes views already found by bind and does not check them itself.
   */
  public GoDisBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView aView,
      @NonNull AppCompatImageView bgImg, @NonNull AppCompatImageView iImg) {
    this.root = rootView;
    this.aView = aView;
    this.bgImg = bgImg;
    this.iImg = iImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GoDisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoDisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the addView below
    // attaches the view when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_go_dis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoDisBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    // A successful pass runs all four lookups and returns inside this block; any null jumps past
    // the return to the throw.
    missingId: {
      id = R.id.a_txt;
      TextView aTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aTxt == null) {
        break missingId;
      }

      id = R.id.a_view;
      LottieAnimationView aView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (aView == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // i_img is checked last, so its absence is reported only when the three earlier ids were all
      // found.
      id = R.id.i_img;
      AppCompatImageView iImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iImg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of layout_go_dis is not a ConstraintLayout.
      return new GoDisBinding((ConstraintLayout) rootView, aView, bgImg, iImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

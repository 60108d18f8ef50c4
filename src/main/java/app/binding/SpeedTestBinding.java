/*
 * Gives typed access to the layout_speed_test layout: a background image, a progress bar, two text
 * views and a toolbar row. inflate and bind follow one path: inflate without attaching, add to the
 * parent when asked, then look up each required id in order. bind throws a NullPointerException
 * naming the first id it cannot find. Every view bind looks up is passed on to the constructor, so
 * toolbar_rel is kept here as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class SpeedTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rxTxt;

  /**
   * Exposed as a field here, so callers can reach the toolbar row directly.
   */
  @NonNull
  public final RelativeLayout toolbarRel;

  @NonNull
  public final TextView txTxt;

  /**
   * Stores the views in the order bind passes them and checks nothing itself.
   */
  public SpeedTestBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgImg,
      @NonNull ProgressBar progressBar, @NonNull TextView rxTxt,
      @NonNull RelativeLayout toolbarRel, @NonNull TextView txTxt) {
    this.root = rootView;
    this.bgImg = bgImg;
    this.progressBar = progressBar;
    this.rxTxt = rxTxt;
    this.toolbarRel = toolbarRel;
    this.txTxt = txTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params from parent without adding the
    // view; addView below adds it only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedTestBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    // The first null lookup breaks out of this block to the throw; a full pass returns from inside
    // it.
    missingId: {
      id = R.id.bg_img;
      AppCompatImageView bgImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // The layout must use exactly that id, or this lookup returns null and bind throws.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rx_txt;
      TextView rxTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rxTxt == null) {
        break missingId;
      }

      // For example, if both toolbar_rel and tx_txt are absent, the error names toolbar_rel, since
      // it is checked first.
      id = R.id.toolbar_rel;
      RelativeLayout toolbarRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRel == null) {
        break missingId;
      }

      id = R.id.tx_txt;
      TextView txTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of layout_speed_test is not a
      // ConstraintLayout.
      return new SpeedTestBinding((ConstraintLayout) rootView, bgImg, progressBar, rxTxt,
          toolbarRel, txTxt);
    }
    // getResourceName gives the full name for id, so the error message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

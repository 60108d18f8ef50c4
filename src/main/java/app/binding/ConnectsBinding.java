/*
 * Holds typed references to the views of the layout_connects layout so callers can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a root that is already inflated. bind looks up
 * each required child by id in a fixed order and wraps three included sub-layouts in their own
 * binding types. It stops at the first absent id with a NullPointerException naming it. The
 * constructor only stores what bind found, so a ConnectsBinding built through bind has every field
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class ConnectsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adFra;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final LinearLayout connectLl0;

  @NonNull
  public final LinearLayout connectLl1;

  @NonNull
  public final LinearLayout connectLl2;

  @NonNull
  public final TextView connectTxt0;

  /**
   * Holds the ResultInfoBinding made from the view at R.id.info_bar, so its children are reached
   * through that binding instead of by id.
   */
  @NonNull
  public final ResultInfoBinding infoBar;

  @NonNull
  public final ReportMediaInfoBinding mediaInfoBar;

  @NonNull
  public final FrameLayout navAdLl;

  @NonNull
  public final RatingBarBinding rateBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given and checks nothing itself; bind is the path that null-checks each
   * one and finds them all under the same root.
   */
  public ConnectsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFra,
      @NonNull AppCompatImageView bgImg, @NonNull LinearLayout connectLl0,
      @NonNull LinearLayout connectLl1, @NonNull LinearLayout connectLl2,
      @NonNull TextView connectTxt0, @NonNull ResultInfoBinding infoBar,
      @NonNull ReportMediaInfoBinding mediaInfoBar, @NonNull FrameLayout navAdLl,
      @NonNull RatingBarBinding rateBar, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.adFra = adFra;
    this.bgImg = bgImg;
    this.connectLl0 = connectLl0;
    this.connectLl1 = connectLl1;
    this.connectLl2 = connectLl2;
    this.connectTxt0 = connectTxt0;
    this.infoBar = infoBar;
    this.mediaInfoBar = mediaInfoBar;
    this.navAdLl = navAdLl;
    this.rateBar = rateBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConnectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The addView below attaches it only when asked; attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_connects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectsBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, and only a pass that
    // finds every id reaches the return.
    missingId: {
      id = R.id.ad_fra;
      FrameLayout adFra = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFra == null) {
        break missingId;
      }

      // bar_frame must exist for bind to succeed, yet no field receives it.
      id = R.id.bar_frame;
      ConstraintLayout barFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (barFrame == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.connect_ll0;
      LinearLayout connectLl0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (connectLl0 == null) {
        break missingId;
      }

      id = R.id.connect_ll1;
      LinearLayout connectLl1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (connectLl1 == null) {
        break missingId;
      }

      id = R.id.connect_ll2;
      LinearLayout connectLl2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (connectLl2 == null) {
        break missingId;
      }

      id = R.id.connect_txt0;
      TextView connectTxt0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectTxt0 == null) {
        break missingId;
      }

      id = R.id.info_bar;
      View infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }
      // The found view is handed to ResultInfoBinding.bind, and that binding, not the raw view,
      // becomes the infoBar field.
      ResultInfoBinding binding_infoBar = ResultInfoBinding.bind(infoBar);

      id = R.id.media_info_bar;
      View mediaInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfoBar == null) {
        break missingId;
      }
      ReportMediaInfoBinding binding_mediaInfoBar = ReportMediaInfoBinding.bind(mediaInfoBar);

      id = R.id.nav_ad_ll;
      FrameLayout navAdLl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navAdLl == null) {
        break missingId;
      }

      id = R.id.rate_bar;
      View rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }
      // Same pattern as info_bar and media_info_bar: the included view is found first, then
      // wrapped in its own binding.
      RatingBarBinding binding_rateBar = RatingBarBinding.bind(rateBar);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a
      // ConstraintLayout, even when every child was found.
      return new ConnectsBinding((ConstraintLayout) rootView, adFra, bgImg, connectLl0, connectLl1,
          connectLl2, connectTxt0, binding_infoBar, binding_mediaInfoBar, navAdLl, binding_rateBar,
          toolbar);
    }
    // getResourceName turns the integer id into its full resource name. For example, if bg_img and
    // toolbar are both absent, the message names bg_img because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

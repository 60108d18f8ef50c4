/*
 * Binds the layout_location layout to typed fields for its text views, images, two connect rows, a
 * loading row and an included loading view. The inflate methods inflate the layout and hand the
 * root to bind. bind walks fifteen ids in a fixed order and throws a NullPointerException with the
 * resource name of the first one absent. Three of those ids, guideline2, location_ll and
 * toolbar_rel, are required but stored in no field, so the constructor takes thirteen views plus
 * the root. Every field of an instance built through bind is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field maps to one id looked up in bind; a field's type must match the view class
 * declared for that id in the layout, or bind's cast fails.
 */
public final class LocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final TextView cityTxt;

  @NonNull
  public final LinearLayout connectLl0;

  @NonNull
  public final LinearLayout connectLl1;

  @NonNull
  public final TextView connectTxt0;

  @NonNull
  public final ImageView countryImg;

  @NonNull
  public final TextView countryTxt;

  @NonNull
  public final TextView ipTxt;

  @NonNull
  public final AppCompatImageView locationBackImg;

  /**
   * Holds the LoadingViewBinding made in bind from the view at R.id.location_load, rather than
   * that view itself.
   */
  @NonNull
  public final LoadingViewBinding locationLoad;

  /**
   * Separate from locationLoad: this is the LinearLayout found at the distinct id
   * location_load_ll.
   */
  @NonNull
  public final LinearLayout locationLoadLl;

  @NonNull
  public final ImageView locationRefresh;

  /**
   * Arguments come in the order bind passes them; the constructor stores them and checks nothing.
   */
  public LocationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AppCompatImageView bgImg, @NonNull TextView cityTxt, @NonNull LinearLayout connectLl0,
      @NonNull LinearLayout connectLl1, @NonNull TextView connectTxt0, @NonNull ImageView countryImg,
      @NonNull TextView countryTxt, @NonNull TextView ipTxt,
      @NonNull AppCompatImageView locationBackImg, @NonNull LoadingViewBinding locationLoad,
      @NonNull LinearLayout locationLoadLl, @NonNull ImageView locationRefresh) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.bgImg = bgImg;
    this.cityTxt = cityTxt;
    this.connectLl0 = connectLl0;
    this.connectLl1 = connectLl1;
    this.connectTxt0 = connectTxt0;
    this.countryImg = countryImg;
    this.countryTxt = countryTxt;
    this.ipTxt = ipTxt;
    this.locationBackImg = locationBackImg;
    this.locationLoad = locationLoad;
    this.locationLoadLl = locationLoadLl;
    this.locationRefresh = locationRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without adding it; addView below adds it only when attachToParent is true and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.city_txt;
      TextView cityTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityTxt == null) {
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

      id = R.id.connect_txt0;
      TextView connectTxt0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectTxt0 == null) {
        break missingId;
      }

      id = R.id.country_img;
      ImageView countryImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.country_txt;
      TextView countryTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryTxt == null) {
        break missingId;
      }

      // guideline2 must be present for bind to succeed, but no field keeps it; a layout without
      // this Guideline makes bind throw.
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ip_txt;
      TextView ipTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ipTxt == null) {
        break missingId;
      }

      id = R.id.location_back_img;
      AppCompatImageView locationBackImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationBackImg == null) {
        break missingId;
      }

      // location_ll is likewise required without being stored.
      id = R.id.location_ll;
      LinearLayout locationLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationLl == null) {
        break missingId;
      }

      id = R.id.location_load;
      View locationLoad = ViewBindings.findChildViewById(rootView, id);
      if (locationLoad == null) {
        break missingId;
      }
      // Built only once the view is known to exist, so LoadingViewBinding.bind is never handed
      // null from here.
      LoadingViewBinding binding_locationLoad = LoadingViewBinding.bind(locationLoad);

      id = R.id.location_load_ll;
      LinearLayout locationLoadLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationLoadLl == null) {
        break missingId;
      }

      id = R.id.location_refresh;
      ImageView locationRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationRefresh == null) {
        break missingId;
      }

      // toolbar_rel is the last id checked; its absence is reported only when the fourteen ids
      // before it were all found.
      id = R.id.toolbar_rel;
      RelativeLayout toolbarRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRel == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if layout_location has
      // another root type.
      return new LocationBinding((ConstraintLayout) rootView, adContainer, bgImg, cityTxt,
          connectLl0, connectLl1, connectTxt0, countryImg, countryTxt, ipTxt, locationBackImg,
          binding_locationLoad, locationLoadLl, locationRefresh);
    }
    // For example, if ip_txt is missing but country_txt is present, the message carries the full
    // resource name of ip_txt, the first absent id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

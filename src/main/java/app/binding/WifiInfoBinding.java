/*
 * Binds the layout_wify_info layout, a ConstraintLayout holding ad frames, a background image, an
 * animation view, many TextViews, three progress bars, three result images and an ok button.
 * inflate creates the view tree and calls bind, which checks forty child ids in alphabetical order
 * and either builds the binding from twenty-two of them or throws NullPointerException naming the
 * first id it could not find. The other eighteen ids, such as bypassing, dns and latency, must
 * exist but get no field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WifiInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * adContainer and adFra are two separate FrameLayouts from ids ad_container and ad_fra, and bind
   * requires both.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adFra;

  /**
   * An AppCompatImageView from id bg_img; like every field here it is final and set once by the
   * constructor.
   */
  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final TextView bypassingValue;

  @NonNull
  public final LottieAnimationView checkAnimaView;

  @NonNull
  public final TextView connectivityValue;

  @NonNull
  public final TextView dnsValue;

  @NonNull
  public final TextView facebookValue;

  @NonNull
  public final TextView googleValue;

  @NonNull
  public final TextView latencyValue;

  /**
   * The three ProgressBars come from ids loading_1, loading_2 and loading_3; each is checked
   * separately, so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final ProgressBar loading1;

  @NonNull
  public final ProgressBar loading2;

  @NonNull
  public final ProgressBar loading3;

  @NonNull
  public final AppCompatButton ok;

  @NonNull
  public final TextView packetValue;

  /**
   * result1 to result3 are AppCompatImageViews from ids result_1 to result_3.
   */
  @NonNull
  public final AppCompatImageView result1;

  @NonNull
  public final AppCompatImageView result2;

  @NonNull
  public final AppCompatImageView result3;

  @NonNull
  public final TextView statusValue;

  /**
   * The RelativeLayout from id toolbar_rel, the only RelativeLayout this binding requires.
   */
  @NonNull
  public final RelativeLayout toolbarRel;

  /**
   * The ConstraintLayout found by web_item; the LinearLayout with id web_item1 is a separate view
   * that bind checks but does not store.
   */
  @NonNull
  public final ConstraintLayout webItem;

  @NonNull
  public final TextView webTedValue;

  /**
   * Takes the root and the twenty-two exposed children in field order and assigns them without
   * checks; bind passes them in exactly this order, so reordering parameters means reordering the
   * call in bind too.
   */
  public WifiInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adFra, @NonNull AppCompatImageView bgImg,
      @NonNull TextView bypassingValue, @NonNull LottieAnimationView checkAnimaView,
      @NonNull TextView connectivityValue, @NonNull TextView dnsValue,
      @NonNull TextView facebookValue, @NonNull TextView googleValue,
      @NonNull TextView latencyValue, @NonNull ProgressBar loading1, @NonNull ProgressBar loading2,
      @NonNull ProgressBar loading3, @NonNull AppCompatButton ok, @NonNull TextView packetValue,
      @NonNull AppCompatImageView result1, @NonNull AppCompatImageView result2,
      @NonNull AppCompatImageView result3, @NonNull TextView statusValue,
      @NonNull RelativeLayout toolbarRel, @NonNull ConstraintLayout webItem,
      @NonNull TextView webTedValue) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adFra = adFra;
    this.bgImg = bgImg;
    this.bypassingValue = bypassingValue;
    this.checkAnimaView = checkAnimaView;
    this.connectivityValue = connectivityValue;
    this.dnsValue = dnsValue;
    this.facebookValue = facebookValue;
    this.googleValue = googleValue;
    this.latencyValue = latencyValue;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loading3 = loading3;
    this.ok = ok;
    this.packetValue = packetValue;
    this.result1 = result1;
    this.result2 = result2;
    this.result3 = result3;
    this.statusValue = statusValue;
    this.toolbarRel = toolbarRel;
    this.webItem = webItem;
    this.webTedValue = webTedValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static WifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and its
    // layout params are not built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_wify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiInfoBinding bind(@NonNull View rootView) {
    // Every required child is looked up in layout order; the first missing id is reported.
    int id;
    // id is reassigned before every lookup, so after a break it names the failing one: if
    // ad_container and ad_fra resolve but bg_img does not, the message ends with a name of the
    // form package:id/bg_img and no later id is looked up.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_fra;
      FrameLayout adFra = ViewBindings.findChildViewById(rootView, id);
      if (adFra == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bypassing;
      // Label views such as this one are looked up only to confirm they exist; they are not passed
      // to the constructor, yet an absent one stops binding just like an exposed view.
      TextView bypassing = ViewBindings.findChildViewById(rootView, id);
      if (bypassing == null) {
        break missingId;
      }

      id = R.id.bypassing_value;
      TextView bypassingValue = ViewBindings.findChildViewById(rootView, id);
      if (bypassingValue == null) {
        break missingId;
      }

      id = R.id.check_anima_view;
      // The generic lookup result is cast by this assignment, so a view of another type under
      // check_anima_view throws ClassCastException here instead of the NullPointerException for an
      // absent view.
      LottieAnimationView checkAnimaView = ViewBindings.findChildViewById(rootView, id);
      if (checkAnimaView == null) {
        break missingId;
      }

      id = R.id.common_website;
      TextView commonWebsite = ViewBindings.findChildViewById(rootView, id);
      if (commonWebsite == null) {
        break missingId;
      }

      id = R.id.connectivity;
      TextView connectivity = ViewBindings.findChildViewById(rootView, id);
      if (connectivity == null) {
        break missingId;
      }

      id = R.id.connectivity_value;
      TextView connectivityValue = ViewBindings.findChildViewById(rootView, id);
      if (connectivityValue == null) {
        break missingId;
      }

      id = R.id.dns;
      TextView dns = ViewBindings.findChildViewById(rootView, id);
      if (dns == null) {
        break missingId;
      }

      id = R.id.dns_value;
      TextView dnsValue = ViewBindings.findChildViewById(rootView, id);
      if (dnsValue == null) {
        break missingId;
      }

      id = R.id.facebook;
      TextView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebook_value;
      TextView facebookValue = ViewBindings.findChildViewById(rootView, id);
      if (facebookValue == null) {
        break missingId;
      }

      id = R.id.google;
      TextView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.google_value;
      TextView googleValue = ViewBindings.findChildViewById(rootView, id);
      if (googleValue == null) {
        break missingId;
      }

      id = R.id.img_1;
      // img_1 to img_3 are checked as plain ImageViews and are separate from result_1 to result_3,
      // which are stored as AppCompatImageViews.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.item_desc_1;
      TextView itemDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc1 == null) {
        break missingId;
      }

      id = R.id.latency;
      TextView latency = ViewBindings.findChildViewById(rootView, id);
      if (latency == null) {
        break missingId;
      }

      id = R.id.latency_value;
      TextView latencyValue = ViewBindings.findChildViewById(rootView, id);
      if (latencyValue == null) {
        break missingId;
      }

      id = R.id.loading_1;
      ProgressBar loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading_2;
      ProgressBar loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.loading_3;
      ProgressBar loading3 = ViewBindings.findChildViewById(rootView, id);
      if (loading3 == null) {
        break missingId;
      }

      id = R.id.network_item;
      // network_item and vpn_item are ConstraintLayouts that are only checked, while web_item,
      // also a ConstraintLayout, is the one kept.
      ConstraintLayout networkItem = ViewBindings.findChildViewById(rootView, id);
      if (networkItem == null) {
        break missingId;
      }

      id = R.id.network_status;
      TextView networkStatus = ViewBindings.findChildViewById(rootView, id);
      if (networkStatus == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.packet;
      TextView packet = ViewBindings.findChildViewById(rootView, id);
      if (packet == null) {
        break missingId;
      }

      id = R.id.packet_value;
      TextView packetValue = ViewBindings.findChildViewById(rootView, id);
      if (packetValue == null) {
        break missingId;
      }

      id = R.id.result_1;
      AppCompatImageView result1 = ViewBindings.findChildViewById(rootView, id);
      if (result1 == null) {
        break missingId;
      }

      id = R.id.result_2;
      AppCompatImageView result2 = ViewBindings.findChildViewById(rootView, id);
      if (result2 == null) {
        break missingId;
      }

      id = R.id.result_3;
      AppCompatImageView result3 = ViewBindings.findChildViewById(rootView, id);
      if (result3 == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.toolbar_rel;
      RelativeLayout toolbarRel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRel == null) {
        break missingId;
      }

      id = R.id.vpn_item;
      ConstraintLayout vpnItem = ViewBindings.findChildViewById(rootView, id);
      if (vpnItem == null) {
        break missingId;
      }

      id = R.id.vpn_service;
      TextView vpnService = ViewBindings.findChildViewById(rootView, id);
      if (vpnService == null) {
        break missingId;
      }

      id = R.id.web_item;
      ConstraintLayout webItem = ViewBindings.findChildViewById(rootView, id);
      if (webItem == null) {
        break missingId;
      }

      id = R.id.web_item1;
      // web_item1 must be a LinearLayout distinct from web_item; pointing it at a ConstraintLayout
      // would throw ClassCastException at this assignment.
      LinearLayout webItem1 = ViewBindings.findChildViewById(rootView, id);
      if (webItem1 == null) {
        break missingId;
      }

      id = R.id.web_ted;
      // web_ted is checked and web_ted_value is stored; they are the last two ids alphabetically,
      // so they are reported only when every earlier id was found.
      TextView webTed = ViewBindings.findChildViewById(rootView, id);
      if (webTed == null) {
        break missingId;
      }

      id = R.id.web_ted_value;
      TextView webTedValue = ViewBindings.findChildViewById(rootView, id);
      if (webTedValue == null) {
        break missingId;
      }

      // The root cast runs only after all forty lookups succeed; the argument order must match the
      // constructor's parameter list, for example loading1, loading2, loading3 before ok.
      return new WifiInfoBinding((ConstraintLayout) rootView, adContainer, adFra, bgImg,
          bypassingValue, checkAnimaView, connectivityValue, dnsValue, facebookValue,
          googleValue, latencyValue, loading1, loading2, loading3, ok, packetValue, result1,
          result2, result3, statusValue, toolbarRel, webItem, webTedValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

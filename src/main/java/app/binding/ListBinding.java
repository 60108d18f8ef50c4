/*
 * Binds the layout_list layout: back and refresh rows, a background image, a RecyclerView and an
 * included loading view. inflate builds the view tree and passes it to bind, which looks up six
 * ids and returns a ListBinding only when all of them are present. The first absent id is named in
 * a NullPointerException. The loading include is exposed as its own LoadingViewBinding, and
 * toolbar_rel is required but kept in no field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.soldemex.tools.hots.R;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final AppCompatImageView bgImg;

  /**
   * Holds the LoadingViewBinding made from the view at R.id.loading, so that include's children
   * are reached through it.
   */
  @NonNull
  public final LoadingViewBinding loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout refreshLl;

  public ListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout backLl,
      @NonNull AppCompatImageView bgImg, @NonNull LoadingViewBinding loading,
      @NonNull RecyclerView recycler, @NonNull LinearLayout refreshLl) {
    this.root = rootView;
    this.backLl = backLl;
    this.bgImg = bgImg;
    this.loading = loading;
    this.recycler = recycler;
    this.refreshLl = refreshLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends its layout params but is not attached to here; attachment happens only
    // through the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    // Lookups run in the listed order and the first null one breaks to the throw. For example, if
    // loading is absent, recycler, refresh_ll and toolbar_rel are never looked up.
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include is wrapped only after the null check, so LoadingViewBinding.bind never
      // receives null from this method.
      LoadingViewBinding binding_loading = LoadingViewBinding.bind(loading);

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_ll;
      LinearLayout refreshLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLl == null) {
        break missingId;
      }

      // toolbar_rel must be present for bind to succeed, yet the constructor does not take it.
      id = R.id.toolbar_rel;
      RelativeLayout toolbarRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if layout_list does not have a ConstraintLayout at
      // its root.
      return new ListBinding((ConstraintLayout) rootView, backLl, bgImg, binding_loading, recycler,
          refreshLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

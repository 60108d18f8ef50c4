/*
 * Binds the layout_main layout to its bottom navigation menu and its ViewPager2 page container.
 * The inflate methods inflate the layout, optionally attach it, and call bind. bind requires
 * home_menu and then nav_main_page, and it throws a NullPointerException naming the first of them
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import com.soldemex.tools.hots.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomNavigationView homeMenu;

  @NonNull
  public final ViewPager2 navMainPage;

  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView homeMenu,
      @NonNull ViewPager2 navMainPage) {
    this.root = rootView;
    this.homeMenu = homeMenu;
    this.navMainPage = navMainPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    // With just two lookups, a failure names home_menu if that view is missing, and nav_main_page
    // only when home_menu was found.
    missingId: {
      id = R.id.home_menu;
      BottomNavigationView homeMenu = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.nav_main_page;
      // The cast throws ClassCastException if the view at nav_main_page is not a ViewPager2.
      ViewPager2 navMainPage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (navMainPage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MainBinding((ConstraintLayout) rootView, homeMenu, navMainPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

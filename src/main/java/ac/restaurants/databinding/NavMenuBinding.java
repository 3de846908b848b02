/*
 * Binds the nav_menu layout, rooted at a LinearLayout, into final fields covering image views,
 * text views, a RecyclerView and several plain View references. inflate builds the layout and
 * passes its root to bind, which resolves twenty-six children by id in a fixed order and stops at
 * the first absent one. On success the private constructor stores every reference. On failure a
 * NullPointerException names the missing field, so a returned binding never holds a null field.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class NavMenuBinding implements ViewBinding {
  /**
   * Root of the inflated menu, exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeGridPoweredBy;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivInsta;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final TextViewCustom mypoints;

  @NonNull
  public final TextViewCustom navAddLocations;

  @NonNull
  public final TextViewCustom navCallUs;

  @NonNull
  public final TextViewCustom navChangePassword;

  @NonNull
  public final TextViewCustom navCurrency;

  @NonNull
  public final TextViewCustom navHome;

  @NonNull
  public final TextViewCustom navLang;

  @NonNull
  public final TextViewCustom navLogout;

  @NonNull
  public final TextViewCustom navMapLocation;

  @NonNull
  public final TextViewCustom navMyCart;

  @NonNull
  public final TextViewCustom navMyPreviousOrder;

  @NonNull
  public final TextViewCustom navMyProfile;

  @NonNull
  public final TextViewCustom navMyWishlist;

  @NonNull
  public final TextViewCustom navNotifications;

  /**
   * The binding attaches no adapter or layout manager to this RecyclerView. Whoever uses the
   * binding must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rvSocialMedia;

  /**
   * These fields are typed as plain View, so any widget under their ids passes the lookup and no
   * narrower cast can fail.
   */
  @NonNull
  public final View viewAddLocations;

  @NonNull
  public final View viewMapLocation;

  @NonNull
  public final View viewNavChangePassword;

  @NonNull
  public final View viewNavNotifications;

  @NonNull
  public final View viewmypoints;

  @NonNull
  public final View viewnavcurrency;

  @NonNull
  public final View viewnavwishlist;

  /**
   * Only bind calls this constructor, once all twenty-six lookups are non-null. It stores each
   * reference unchanged.
   */
  private NavMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeGridPoweredBy,
      @NonNull ImageView ivFb, @NonNull ImageView ivInsta, @NonNull ImageView ivTwitter,
      @NonNull TextViewCustom mypoints, @NonNull TextViewCustom navAddLocations,
      @NonNull TextViewCustom navCallUs, @NonNull TextViewCustom navChangePassword,
      @NonNull TextViewCustom navCurrency, @NonNull TextViewCustom navHome,
      @NonNull TextViewCustom navLang, @NonNull TextViewCustom navLogout,
      @NonNull TextViewCustom navMapLocation, @NonNull TextViewCustom navMyCart,
      @NonNull TextViewCustom navMyPreviousOrder, @NonNull TextViewCustom navMyProfile,
      @NonNull TextViewCustom navMyWishlist, @NonNull TextViewCustom navNotifications,
      @NonNull RecyclerView rvSocialMedia, @NonNull View viewAddLocations,
      @NonNull View viewMapLocation, @NonNull View viewNavChangePassword,
      @NonNull View viewNavNotifications, @NonNull View viewmypoints, @NonNull View viewnavcurrency,
      @NonNull View viewnavwishlist) {
    this.rootView = rootView;
    this.homeGridPoweredBy = homeGridPoweredBy;
    this.ivFb = ivFb;
    this.ivInsta = ivInsta;
    this.ivTwitter = ivTwitter;
    this.mypoints = mypoints;
    this.navAddLocations = navAddLocations;
    this.navCallUs = navCallUs;
    this.navChangePassword = navChangePassword;
    this.navCurrency = navCurrency;
    this.navHome = navHome;
    this.navLang = navLang;
    this.navLogout = navLogout;
    this.navMapLocation = navMapLocation;
    this.navMyCart = navMyCart;
    this.navMyPreviousOrder = navMyPreviousOrder;
    this.navMyProfile = navMyProfile;
    this.navMyWishlist = navMyWishlist;
    this.navNotifications = navNotifications;
    this.rvSocialMedia = rvSocialMedia;
    this.viewAddLocations = viewAddLocations;
    this.viewMapLocation = viewMapLocation;
    this.viewNavChangePassword = viewNavChangePassword;
    this.viewNavNotifications = viewNavNotifications;
    this.viewmypoints = viewmypoints;
    this.viewnavcurrency = viewnavcurrency;
    this.viewnavwishlist = viewnavwishlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container.
   */
  @NonNull
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides resolution of layout attributes during inflation. Attaching is done by
   * addView, so the returned root is the menu LinearLayout rather than the parent.
   */
  @NonNull
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_menu, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout at the layout's root, because the final cast throws
   * ClassCastException for any other type.
   */
  @NonNull
  public static NavMenuBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup stores its field name and breaks out of this labeled block, skipping the
    // return and falling through to the throw. The label and the String share a name legally,
    // since Java keeps labels in a separate namespace.
    missingId: {
      // Lookups follow field order, which decides which name is reported when more than one view
      // is absent. Reordering them changes only the error message, not whether binding succeeds.
      id = R.id.home_grid_powered_by;
      ImageView homeGridPoweredBy = rootView.findViewById(id);
      if (homeGridPoweredBy == null) {
        missingId = "homeGridPoweredBy";
        break missingId;
      }

      id = R.id.ivFb;
      ImageView ivFb = rootView.findViewById(id);
      if (ivFb == null) {
        missingId = "ivFb";
        break missingId;
      }

      id = R.id.ivInsta;
      ImageView ivInsta = rootView.findViewById(id);
      if (ivInsta == null) {
        missingId = "ivInsta";
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        missingId = "ivTwitter";
        break missingId;
      }

      id = R.id.mypoints;
      TextViewCustom mypoints = rootView.findViewById(id);
      if (mypoints == null) {
        missingId = "mypoints";
        break missingId;
      }

      // The message uses the field name, not the resource name. If nav_add_locations is absent,
      // the text reads Missing required view with ID: navAddLocations.
      id = R.id.nav_add_locations;
      TextViewCustom navAddLocations = rootView.findViewById(id);
      if (navAddLocations == null) {
        missingId = "navAddLocations";
        break missingId;
      }

      id = R.id.nav_call_us;
      TextViewCustom navCallUs = rootView.findViewById(id);
      if (navCallUs == null) {
        missingId = "navCallUs";
        break missingId;
      }

      id = R.id.nav_change_password;
      TextViewCustom navChangePassword = rootView.findViewById(id);
      if (navChangePassword == null) {
        missingId = "navChangePassword";
        break missingId;
      }

      id = R.id.nav_currency;
      TextViewCustom navCurrency = rootView.findViewById(id);
      if (navCurrency == null) {
        missingId = "navCurrency";
        break missingId;
      }

      id = R.id.nav_home;
      TextViewCustom navHome = rootView.findViewById(id);
      if (navHome == null) {
        missingId = "navHome";
        break missingId;
      }

      id = R.id.nav_lang;
      TextViewCustom navLang = rootView.findViewById(id);
      if (navLang == null) {
        missingId = "navLang";
        break missingId;
      }

      id = R.id.nav_logout;
      TextViewCustom navLogout = rootView.findViewById(id);
      if (navLogout == null) {
        missingId = "navLogout";
        break missingId;
      }

      id = R.id.nav_map_location;
      TextViewCustom navMapLocation = rootView.findViewById(id);
      if (navMapLocation == null) {
        missingId = "navMapLocation";
        break missingId;
      }

      id = R.id.nav_my_cart;
      TextViewCustom navMyCart = rootView.findViewById(id);
      if (navMyCart == null) {
        missingId = "navMyCart";
        break missingId;
      }

      id = R.id.nav_my_previous_order;
      TextViewCustom navMyPreviousOrder = rootView.findViewById(id);
      if (navMyPreviousOrder == null) {
        missingId = "navMyPreviousOrder";
        break missingId;
      }

      id = R.id.nav_my_profile;
      TextViewCustom navMyProfile = rootView.findViewById(id);
      if (navMyProfile == null) {
        missingId = "navMyProfile";
        break missingId;
      }

      id = R.id.nav_my_wishlist;
      TextViewCustom navMyWishlist = rootView.findViewById(id);
      if (navMyWishlist == null) {
        missingId = "navMyWishlist";
        break missingId;
      }

      id = R.id.nav_notifications;
      TextViewCustom navNotifications = rootView.findViewById(id);
      if (navNotifications == null) {
        missingId = "navNotifications";
        break missingId;
      }

      // The view under this id must be a RecyclerView or a subclass. Any other widget throws
      // ClassCastException here rather than the NullPointerException below.
      id = R.id.rvSocialMedia;
      RecyclerView rvSocialMedia = rootView.findViewById(id);
      if (rvSocialMedia == null) {
        missingId = "rvSocialMedia";
        break missingId;
      }

      // Resource ids in this group mix snake case and camel case, but the reported name is always
      // the field name, here viewAddLocations.
      id = R.id.view_add_locations;
      View viewAddLocations = rootView.findViewById(id);
      if (viewAddLocations == null) {
        missingId = "viewAddLocations";
        break missingId;
      }

      id = R.id.viewMapLocation;
      View viewMapLocation = rootView.findViewById(id);
      if (viewMapLocation == null) {
        missingId = "viewMapLocation";
        break missingId;
      }

      id = R.id.viewNavChangePassword;
      View viewNavChangePassword = rootView.findViewById(id);
      if (viewNavChangePassword == null) {
        missingId = "viewNavChangePassword";
        break missingId;
      }

      id = R.id.viewNavNotifications;
      View viewNavNotifications = rootView.findViewById(id);
      if (viewNavNotifications == null) {
        missingId = "viewNavNotifications";
        break missingId;
      }

      id = R.id.viewmypoints;
      View viewmypoints = rootView.findViewById(id);
      if (viewmypoints == null) {
        missingId = "viewmypoints";
        break missingId;
      }

      id = R.id.viewnavcurrency;
      View viewnavcurrency = rootView.findViewById(id);
      if (viewnavcurrency == null) {
        missingId = "viewnavcurrency";
        break missingId;
      }

      id = R.id.viewnavwishlist;
      View viewnavwishlist = rootView.findViewById(id);
      if (viewnavwishlist == null) {
        missingId = "viewnavwishlist";
        break missingId;
      }

      // Reached only after all twenty-six lookups return non-null.
      return new NavMenuBinding((LinearLayout) rootView, homeGridPoweredBy, ivFb, ivInsta,
          ivTwitter, mypoints, navAddLocations, navCallUs, navChangePassword, navCurrency, navHome,
          navLang, navLogout, navMapLocation, navMyCart, navMyPreviousOrder, navMyProfile,
          navMyWishlist, navNotifications, rvSocialMedia, viewAddLocations, viewMapLocation,
          viewNavChangePassword, viewNavNotifications, viewmypoints, viewnavcurrency,
          viewnavwishlist);
    }
    // Because the lookups after the first failure never run, only one absent view is named per
    // call. Fixing it may reveal another on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the cart layout in an object that holds typed references to its root LinearLayout and
 * nineteen child views, so callers reach those views through fields instead of repeated lookups.
 * Either inflate overload builds the view tree from R.layout.fragment_cart and hands it to bind. A
 * caller that already has the inflated tree can call bind directly. bind finds each child by
 * resource id in a fixed order and builds an instance only when every child is present; otherwise
 * it throws. Every field is final, so an instance stays tied to the one view tree it was built
 * from.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; it is private and is reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cartBottomLayout;

  @NonNull
  public final TextViewCustom cartLblTotal;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final TextViewCustom cartTvAddItems;

  @NonNull
  public final TextViewCustom cartTvConfirm;

  @NonNull
  public final TextViewCustomBold cartTvTotal;

  @NonNull
  public final TextViewCustomBold emptyCartAddItems;

  @NonNull
  public final RelativeLayout fragmentCartLayout;

  @NonNull
  public final RelativeLayout fragmentCartNoDate;

  @NonNull
  public final TextViewCustom lblTxt;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout linearEarnPoints;

  @NonNull
  public final TextViewCustom lop;

  @NonNull
  public final LinearLayout mainCart;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final LinearLayout tax;

  @NonNull
  public final TextViewCustomBold txtTax;

  @NonNull
  public final TextViewCustom txtYouWillEarn;

  @NonNull
  public final TextViewCustomBold txtYouWillEarnVal;

  /**
   * Private, so instances come only from bind after every view has been checked for null; the
   * constructor stores its arguments without checking them again.
   */
  private FragmentCartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartBottomLayout, @NonNull TextViewCustom cartLblTotal,
      @NonNull RecyclerView cartRecyclerView, @NonNull TextViewCustom cartTvAddItems,
      @NonNull TextViewCustom cartTvConfirm, @NonNull TextViewCustomBold cartTvTotal,
      @NonNull TextViewCustomBold emptyCartAddItems, @NonNull RelativeLayout fragmentCartLayout,
      @NonNull RelativeLayout fragmentCartNoDate, @NonNull TextViewCustom lblTxt,
      @NonNull LinearLayout lin2, @NonNull LinearLayout linearEarnPoints, @NonNull TextViewCustom lop,
      @NonNull LinearLayout mainCart, @NonNull ShimmerFrameLayout shimmer, @NonNull LinearLayout tax,
      @NonNull TextViewCustomBold txtTax, @NonNull TextViewCustom txtYouWillEarn,
      @NonNull TextViewCustomBold txtYouWillEarnVal) {
    this.rootView = rootView;
    this.cartBottomLayout = cartBottomLayout;
    this.cartLblTotal = cartLblTotal;
    this.cartRecyclerView = cartRecyclerView;
    this.cartTvAddItems = cartTvAddItems;
    this.cartTvConfirm = cartTvConfirm;
    this.cartTvTotal = cartTvTotal;
    this.emptyCartAddItems = emptyCartAddItems;
    this.fragmentCartLayout = fragmentCartLayout;
    this.fragmentCartNoDate = fragmentCartNoDate;
    this.lblTxt = lblTxt;
    this.lin2 = lin2;
    this.linearEarnPoints = linearEarnPoints;
    this.lop = lop;
    this.mainCart = mainCart;
    this.shimmer = shimmer;
    this.tax = tax;
    this.txtTax = txtTax;
    this.txtYouWillEarn = txtYouWillEarn;
    this.txtYouWillEarnVal = txtYouWillEarnVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // parameters from the parent's type, while the return value stays the inflated root rather
    // than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the same lookups happen whether or not the root now has a
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name so the first missing view can be reported.
    int id;
    String name;
    // Leaving this block by break is the only way to reach the throw; a full pass returns from
    // inside it. Example: if only cart_tv_total is absent, the first five lookups succeed, name
    // becomes "cartTvTotal", the break fires, and the message reads "Missing required view with
    // ID: cartTvTotal".
    missingId: {
      id = R.id.cart_bottom_layout;
      name = "cartBottomLayout";
      LinearLayout cartBottomLayout = rootView.findViewById(id);
      if (cartBottomLayout == null) {
        break missingId;
      }

      id = R.id.cart_lbl_total;
      name = "cartLblTotal";
      TextViewCustom cartLblTotal = rootView.findViewById(id);
      if (cartLblTotal == null) {
        break missingId;
      }

      id = R.id.cart_recycler_view;
      name = "cartRecyclerView";
      RecyclerView cartRecyclerView = rootView.findViewById(id);
      if (cartRecyclerView == null) {
        break missingId;
      }

      id = R.id.cart_tv_add_items;
      name = "cartTvAddItems";
      TextViewCustom cartTvAddItems = rootView.findViewById(id);
      if (cartTvAddItems == null) {
        break missingId;
      }

      id = R.id.cart_tv_confirm;
      name = "cartTvConfirm";
      TextViewCustom cartTvConfirm = rootView.findViewById(id);
      if (cartTvConfirm == null) {
        break missingId;
      }

      id = R.id.cart_tv_total;
      name = "cartTvTotal";
      TextViewCustomBold cartTvTotal = rootView.findViewById(id);
      if (cartTvTotal == null) {
        break missingId;
      }

      id = R.id.empty_cart_add_items;
      name = "emptyCartAddItems";
      TextViewCustomBold emptyCartAddItems = rootView.findViewById(id);
      if (emptyCartAddItems == null) {
        break missingId;
      }

      id = R.id.fragment_cart_layout;
      name = "fragmentCartLayout";
      RelativeLayout fragmentCartLayout = rootView.findViewById(id);
      if (fragmentCartLayout == null) {
        break missingId;
      }

      id = R.id.fragment_cart_no_date;
      name = "fragmentCartNoDate";
      RelativeLayout fragmentCartNoDate = rootView.findViewById(id);
      if (fragmentCartNoDate == null) {
        break missingId;
      }

      id = R.id.lbl_txt;
      name = "lblTxt";
      TextViewCustom lblTxt = rootView.findViewById(id);
      if (lblTxt == null) {
        break missingId;
      }

      id = R.id.lin2;
      name = "lin2";
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.linearEarnPoints;
      name = "linearEarnPoints";
      LinearLayout linearEarnPoints = rootView.findViewById(id);
      if (linearEarnPoints == null) {
        break missingId;
      }

      id = R.id.lop;
      name = "lop";
      TextViewCustom lop = rootView.findViewById(id);
      if (lop == null) {
        break missingId;
      }

      id = R.id.main_cart;
      name = "mainCart";
      LinearLayout mainCart = rootView.findViewById(id);
      if (mainCart == null) {
        break missingId;
      }

      id = R.id.shimmer;
      name = "shimmer";
      ShimmerFrameLayout shimmer = rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tax;
      name = "tax";
      LinearLayout tax = rootView.findViewById(id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.txtTax;
      name = "txtTax";
      TextViewCustomBold txtTax = rootView.findViewById(id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txtYouWillEarn;
      name = "txtYouWillEarn";
      TextViewCustom txtYouWillEarn = rootView.findViewById(id);
      if (txtYouWillEarn == null) {
        break missingId;
      }

      id = R.id.txtYouWillEarnVal;
      name = "txtYouWillEarnVal";
      TextViewCustomBold txtYouWillEarnVal = rootView.findViewById(id);
      if (txtYouWillEarnVal == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a root of another type fails here
      // with a ClassCastException, after every lookup has succeeded.
      return new FragmentCartBinding((LinearLayout) rootView, cartBottomLayout, cartLblTotal,
          cartRecyclerView, cartTvAddItems, cartTvConfirm, cartTvTotal, emptyCartAddItems,
          fragmentCartLayout, fragmentCartNoDate, lblTxt, lin2, linearEarnPoints, lop, mainCart,
          shimmer, tax, txtTax, txtYouWillEarn, txtYouWillEarnVal);
    }
    // Reached only through a break, so name holds the field name of the first missing view; the
    // message carries that name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

/*
 * Gives typed access to the checkout layout: a root RelativeLayout, two LinearLayout groups each
 * with an ImageView and a TextViewCustom, and a further TextViewCustom. Callers get an instance
 * from inflate, which builds the tree from R.layout.fragment_check_out, or from bind on a tree
 * they already hold. bind resolves the seven children in declaration order. A binding exists only
 * if every lookup returned a view, so its fields never hold null.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentCheckOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkOutAddLocation;

  @NonNull
  public final ImageView checkOutAddLocationImg;

  @NonNull
  public final TextViewCustom checkOutAddLocationText;

  @NonNull
  public final LinearLayout checkOutAddTime;

  @NonNull
  public final ImageView checkOutAddTimeImg;

  @NonNull
  public final TextViewCustom checkOutAddTimeText;

  @NonNull
  public final TextViewCustom fragmentCheckoutPlaceOrder;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private FragmentCheckOutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkOutAddLocation, @NonNull ImageView checkOutAddLocationImg,
      @NonNull TextViewCustom checkOutAddLocationText, @NonNull LinearLayout checkOutAddTime,
      @NonNull ImageView checkOutAddTimeImg, @NonNull TextViewCustom checkOutAddTimeText,
      @NonNull TextViewCustom fragmentCheckoutPlaceOrder) {
    this.rootView = rootView;
    this.checkOutAddLocation = checkOutAddLocation;
    this.checkOutAddLocationImg = checkOutAddLocationImg;
    this.checkOutAddLocationText = checkOutAddLocationText;
    this.checkOutAddTime = checkOutAddTime;
    this.checkOutAddTimeImg = checkOutAddTimeImg;
    this.checkOutAddTimeText = checkOutAddTimeText;
    this.fragmentCheckoutPlaceOrder = fragmentCheckoutPlaceOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent while
    // still returning the root itself; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_check_out, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckOutBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name so the first missing view can be reported.
    int id;
    String name;
    // Example: if check_out_add_time_img is missing, the three location lookups and the add-time
    // lookup succeed, name becomes "checkOutAddTimeImg", and control leaves the block without
    // looking for the last two views.
    missingId: {
      id = R.id.check_out_add_location;
      name = "checkOutAddLocation";
      LinearLayout checkOutAddLocation = rootView.findViewById(id);
      if (checkOutAddLocation == null) {
        break missingId;
      }

      id = R.id.check_out_add_location_img;
      name = "checkOutAddLocationImg";
      ImageView checkOutAddLocationImg = rootView.findViewById(id);
      if (checkOutAddLocationImg == null) {
        break missingId;
      }

      id = R.id.check_out_add_location_text;
      name = "checkOutAddLocationText";
      TextViewCustom checkOutAddLocationText = rootView.findViewById(id);
      if (checkOutAddLocationText == null) {
        break missingId;
      }

      id = R.id.check_out_add_time;
      name = "checkOutAddTime";
      LinearLayout checkOutAddTime = rootView.findViewById(id);
      if (checkOutAddTime == null) {
        break missingId;
      }

      id = R.id.check_out_add_time_img;
      name = "checkOutAddTimeImg";
      ImageView checkOutAddTimeImg = rootView.findViewById(id);
      if (checkOutAddTimeImg == null) {
        break missingId;
      }

      id = R.id.check_out_add_time_text;
      name = "checkOutAddTimeText";
      TextViewCustom checkOutAddTimeText = rootView.findViewById(id);
      if (checkOutAddTimeText == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_place_order;
      name = "fragmentCheckoutPlaceOrder";
      TextViewCustom fragmentCheckoutPlaceOrder = rootView.findViewById(id);
      if (fragmentCheckoutPlaceOrder == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws a
      // ClassCastException here even though every child was found.
      return new FragmentCheckOutBinding((RelativeLayout) rootView, checkOutAddLocation,
          checkOutAddLocationImg, checkOutAddLocationText, checkOutAddTime, checkOutAddTimeImg,
          checkOutAddTimeText, fragmentCheckoutPlaceOrder);
    }
    // Built only on the break path, with name holding the field name of the first missing view,
    // for example "Missing required view with ID: checkOutAddTimeImg".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

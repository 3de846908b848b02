/*
 * Wraps an inflated item_restaurant_item layout with references to its name and price text views,
 * both of the app's TextViewCustom type. Each inflate overload inflates the layout and passes the
 * root to bind, which looks up the two children and builds the instance only when both are found.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRestaurantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom txtItemName;

  @NonNull
  public final TextViewCustom txtItemPrice;

  private ItemRestaurantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom txtItemName, @NonNull TextViewCustom txtItemPrice) {
    this.rootView = rootView;
    this.txtItemName = txtItemName;
    this.txtItemPrice = txtItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, contributes only layout params; attaching is left to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_restaurant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.txtItemName;
      missingId = "txtItemName";
      TextViewCustom txtItemName = rootView.findViewById(id);
      if (txtItemName == null) {
        break missingId;
      }

      // Reached only when txtItemName was found, so a layout missing both views reports
      // txtItemName.
      id = R.id.txtItemPrice;
      missingId = "txtItemPrice";
      TextViewCustom txtItemPrice = rootView.findViewById(id);
      if (txtItemPrice == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemRestaurantItemBinding((ConstraintLayout) rootView, txtItemName, txtItemPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

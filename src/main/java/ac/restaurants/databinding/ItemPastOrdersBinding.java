/*
 * Binds the item_past_orders layout, whose root is a ConstraintLayout. It holds two custom bold
 * text views plus a ConstraintLayout found under the id view. inflate creates the tree and passes
 * it to bind. bind checks the three ids in order and throws on the first one not found; otherwise
 * it builds the instance through the private constructor.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPastOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustomBold txtItemName;

  @NonNull
  public final TextViewCustomBold txtItemPrice;

  /**
   * Resolved by id, not taken from the root parameter. findViewById also checks rootView itself,
   * so this can be the root when the root carries that id.
   */
  @NonNull
  public final ConstraintLayout view;

  private ItemPastOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustomBold txtItemName, @NonNull TextViewCustomBold txtItemPrice,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.txtItemName = txtItemName;
    this.txtItemPrice = txtItemPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflation: the root gets no layout parameters from a container until
    // something adds it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_past_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached. A missing id still throws after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPastOrdersBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextViewCustomBold txtItemName = (TextViewCustomBold) rootView.findViewById(R.id.txtItemName);
      if (txtItemName == null) {
        missingId = "txtItemName";
        break missingId;
      }
      TextViewCustomBold txtItemPrice = (TextViewCustomBold) rootView.findViewById(R.id.txtItemPrice);
      if (txtItemPrice == null) {
        missingId = "txtItemPrice";
        break missingId;
      }
      // A view with this id that is not a ConstraintLayout makes the cast throw ClassCastException
      // rather than reach the null check.
      ConstraintLayout view = (ConstraintLayout) rootView.findViewById(R.id.view);
      if (view == null) {
        missingId = "view";
        break missingId;
      }
      // The root must also be a ConstraintLayout, or this cast throws ClassCastException even
      // though all three lookups succeeded.
      return new ItemPastOrdersBinding((ConstraintLayout) rootView, txtItemName, txtItemPrice, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_product_radio layout with references to its radio button and name text
 * view. bind resolves both children by ID in that order and throws a NullPointerException naming
 * the first absent one; both inflate overloads pass their result through bind, so callers get the
 * same checks either way.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemProductRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatRadioButton rbSelected;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemProductRadioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton rbSelected, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.rbSelected = rbSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below rather than through the inflater, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.rbSelected;
      missingId = "rbSelected";
      AppCompatRadioButton rbSelected = rootView.findViewById(id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tvName;
      missingId = "tvName";
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayoutCompat; the cast is reached only after both
      // lookups succeed.
      return new ItemProductRadioBinding((LinearLayoutCompat) rootView, rbSelected, tvName);
    }
    // For a layout without rbSelected the message reads "Missing required view with ID:
    // rbSelected", whether or not tvName exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

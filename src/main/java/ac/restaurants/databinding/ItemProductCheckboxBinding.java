/*
 * Wraps an inflated item_product_checkbox layout with direct references to its checkbox and name
 * text view. Both inflate overloads end in bind, which finds every child by resource ID before the
 * private constructor runs, so an instance is built only when both children exist.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemProductCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox chkSelected;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemProductCheckboxBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox chkSelected, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attaching, so the parent only supplies layout params
    // and the explicit addView below does the attaching; attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_product_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.chkSelected;
      missingId = "chkSelected";
      AppCompatCheckBox chkSelected = rootView.findViewById(id);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.tvName;
      missingId = "tvName";
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs only after both children are found and needs the layout root to be a
      // LinearLayoutCompat.
      return new ItemProductCheckboxBinding((LinearLayoutCompat) rootView, chkSelected, tvName);
    }
    // Names the Java field, e.g. a layout lacking chkSelected yields "Missing required view with
    // ID: chkSelected".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

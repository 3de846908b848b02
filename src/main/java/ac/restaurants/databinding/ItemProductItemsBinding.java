/*
 * Wraps an inflated item_product_items layout, holding its edit field, arrow image and three label
 * views behind final fields. inflate builds the view and hands it to bind, which resolves the five
 * children in declaration order and builds the instance only when all are present, otherwise
 * throwing with the first missing name.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemProductItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtData;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  /**
   * Typed only as View, like the two fields after it, so callers need a cast for text-specific
   * calls, and bind does not check what widget class the layout uses.
   */
  @NonNull
  public final View txtItemName;

  @NonNull
  public final View txtItemSelectedData;

  @NonNull
  public final View txtRequired;

  private ItemProductItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtData, @NonNull AppCompatImageView imgRightArrow,
      @NonNull View txtItemName, @NonNull View txtItemSelectedData, @NonNull View txtRequired) {
    // Private: bind is the only path that creates an instance, so every non-null field set here
    // has passed its lookup.
    this.rootView = rootView;
    this.edtData = edtData;
    this.imgRightArrow = imgRightArrow;
    this.txtItemName = txtItemName;
    this.txtItemSelectedData = txtItemSelectedData;
    this.txtRequired = txtRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups follow field order, so with edtData and txtRequired both absent the exception
      // names edtData.
      id = R.id.edtData;
      missingId = "edtData";
      AppCompatEditText edtData = rootView.findViewById(id);
      if (edtData == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      missingId = "imgRightArrow";
      AppCompatImageView imgRightArrow = rootView.findViewById(id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      missingId = "txtItemName";
      View txtItemName = rootView.findViewById(id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtItemSelectedData;
      missingId = "txtItemSelectedData";
      View txtItemSelectedData = rootView.findViewById(id);
      if (txtItemSelectedData == null) {
        break missingId;
      }

      id = R.id.txtRequired;
      missingId = "txtRequired";
      View txtRequired = rootView.findViewById(id);
      if (txtRequired == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; the cast happens after all five lookups
      // succeed.
      return new ItemProductItemsBinding((ConstraintLayout) rootView, edtData, imgRightArrow,
          txtItemName, txtItemSelectedData, txtRequired);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_search_product layout, exposing its product image, thumbnail container,
 * ripple view, inner layout and three price or name text views. bind looks the children up in
 * field order and throws on the first required one that is missing; txtActualPrice alone is looked
 * up without a check, so it may be null. Both inflate overloads route through bind, so these rules
 * hold however an instance is made.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.andexert.library.RippleView;

public final class ItemSearchProductBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout listItemIvThumb;

  @NonNull
  public final RippleView ripple;

  @NonNull
  public final LinearLayout root1;

  /**
   * May be null when the layout has no txtActualPrice view, so callers must check it before
   * setting text or visibility on it.
   */
  @Nullable
  public final TextViewCustomBold txtActualPrice;

  @NonNull
  public final TextViewCustom txtProductName;

  @NonNull
  public final TextViewCustomBold txtProductPrice;

  private ItemSearchProductBinding(@NonNull RippleView rootView, @NonNull ImageView imgProduct,
      @NonNull LinearLayout listItemIvThumb, @NonNull RippleView ripple,
      @NonNull LinearLayout root1, @Nullable TextViewCustomBold txtActualPrice,
      @NonNull TextViewCustom txtProductName, @NonNull TextViewCustomBold txtProductPrice) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.listItemIvThumb = listItemIvThumb;
    this.ripple = ripple;
    this.root1 = root1;
    this.txtActualPrice = txtActualPrice;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches when asked, and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.imgProduct;
      missingId = "imgProduct";
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // The resource ID uses underscores while missingId holds the field name, so a missing
      // thumbnail is reported as listItemIvThumb, not list_item_iv_thumb.
      id = R.id.list_item_iv_thumb;
      missingId = "listItemIvThumb";
      LinearLayout listItemIvThumb = rootView.findViewById(id);
      if (listItemIvThumb == null) {
        break missingId;
      }

      id = R.id.ripple;
      missingId = "ripple";
      RippleView ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.root1;
      missingId = "root1";
      LinearLayout root1 = rootView.findViewById(id);
      if (root1 == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      id = R.id.txtActualPrice;
      // missingId is not updated and no break follows, so absence here does not end the block; the
      // null is passed to the constructor as is.
      TextViewCustomBold txtActualPrice = rootView.findViewById(id);

      id = R.id.txtProductName;
      missingId = "txtProductName";
      TextViewCustom txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProductPrice;
      missingId = "txtProductPrice";
      TextViewCustomBold txtProductPrice = rootView.findViewById(id);
      if (txtProductPrice == null) {
        break missingId;
      }

      // The root must be a RippleView; the cast runs after all required lookups pass.
      return new ItemSearchProductBinding((RippleView) rootView, imgProduct, listItemIvThumb,
          ripple, root1, txtActualPrice, txtProductName, txtProductPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

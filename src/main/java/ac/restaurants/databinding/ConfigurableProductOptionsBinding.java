/*
 * Wraps the configurable_product_options layout, whose LinearLayout root must contain a bold
 * custom text view and a recycler view. The inflate overloads produce that tree and pass its root
 * to bind. bind finds both children by id and either builds the binding or throws, naming the
 * absent view.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConfigurableProductOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustomBold productName;

  @NonNull
  public final RecyclerView rvPrrvConfigurableitemsvalue;

  private ConfigurableProductOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustomBold productName,
      @NonNull RecyclerView rvPrrvConfigurableitemsvalue) {
    this.rootView = rootView;
    this.productName = productName;
    this.rvPrrvConfigurableitemsvalue = rvPrrvConfigurableitemsvalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigurableProductOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurableProductOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root. The parent, if given, only
    // supplies layout parameters, and it is attached below on request.
    View root = inflater.inflate(R.layout.configurable_product_options, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigurableProductOptionsBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one can be reported.
    String missingId;
    // The first null lookup breaks to the throw; productName is checked before the recycler view.
    missingId: {
      missingId = "productName";
      TextViewCustomBold productName = rootView.findViewById(R.id.productName);
      if (productName == null) {
        break missingId;
      }

      missingId = "rvPrrvConfigurableitemsvalue";
      RecyclerView rvPrrvConfigurableitemsvalue = rootView.findViewById(R.id.rvPrrvConfigurableitemsvalue);
      if (rvPrrvConfigurableitemsvalue == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root element is
      // another type.
      return new ConfigurableProductOptionsBinding((LinearLayout) rootView, productName,
          rvPrrvConfigurableitemsvalue);
    }
    // Reports the field name. For example, a missing recycler view gives "Missing required view
    // with ID: rvPrrvConfigurableitemsvalue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

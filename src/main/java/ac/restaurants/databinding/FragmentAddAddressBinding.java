/*
 * Holds the views of the fragment_add_address form, whose ScrollView root contains an area
 * spinner, building, street and near-by text fields, and save and cancel TextViewCustom buttons.
 * Callers inflate it or bind an inflated tree, then read input from the public fields. bind finds
 * the six children in alphabetical field order and throws a NullPointerException naming the first
 * one missing. A layout change that drops an id therefore fails at bind time rather than on first
 * use.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentAddAddressBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as ScrollView, the type bind casts the passed view to.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once in the private constructor, so a binding always points
   * at the views found by the bind call that made it.
   */
  @NonNull
  public final Spinner fragmentAddAddressArea;

  @NonNull
  public final EditText fragmentAddAddressBuilding;

  @NonNull
  public final TextViewCustom fragmentAddAddressCancel;

  @NonNull
  public final EditText fragmentAddAddressNearBy;

  @NonNull
  public final TextViewCustom fragmentAddAddressSave;

  @NonNull
  public final EditText fragmentAddAddressStreet;

  private FragmentAddAddressBinding(@NonNull ScrollView rootView,
      @NonNull Spinner fragmentAddAddressArea, @NonNull EditText fragmentAddAddressBuilding,
      @NonNull TextViewCustom fragmentAddAddressCancel,
      @NonNull EditText fragmentAddAddressNearBy, @NonNull TextViewCustom fragmentAddAddressSave,
      @NonNull EditText fragmentAddAddressStreet) {
    this.rootView = rootView;
    this.fragmentAddAddressArea = fragmentAddAddressArea;
    this.fragmentAddAddressBuilding = fragmentAddAddressBuilding;
    this.fragmentAddAddressCancel = fragmentAddAddressCancel;
    this.fragmentAddAddressNearBy = fragmentAddAddressNearBy;
    this.fragmentAddAddressSave = fragmentAddAddressSave;
    this.fragmentAddAddressStreet = fragmentAddAddressStreet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot; the parent only supplies layout params, and
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found.
    String missingId;
    // A labeled block instead of nested ifs: each failed lookup breaks out with missingId already
    // naming it, giving one throw for all six cases.
    missingId: {
      missingId = "fragmentAddAddressArea";
      Spinner fragmentAddAddressArea = rootView.findViewById(R.id.fragment_add_address_area);
      if (fragmentAddAddressArea == null) {
        break missingId;
      }

      missingId = "fragmentAddAddressBuilding";
      EditText fragmentAddAddressBuilding = rootView.findViewById(R.id.fragment_add_address_building);
      if (fragmentAddAddressBuilding == null) {
        break missingId;
      }

      missingId = "fragmentAddAddressCancel";
      TextViewCustom fragmentAddAddressCancel = rootView.findViewById(R.id.fragment_add_address_cancel);
      if (fragmentAddAddressCancel == null) {
        break missingId;
      }

      missingId = "fragmentAddAddressNearBy";
      EditText fragmentAddAddressNearBy = rootView.findViewById(R.id.fragment_add_address_near_by);
      if (fragmentAddAddressNearBy == null) {
        break missingId;
      }

      missingId = "fragmentAddAddressSave";
      TextViewCustom fragmentAddAddressSave = rootView.findViewById(R.id.fragment_add_address_save);
      if (fragmentAddAddressSave == null) {
        break missingId;
      }

      missingId = "fragmentAddAddressStreet";
      EditText fragmentAddAddressStreet = rootView.findViewById(R.id.fragment_add_address_street);
      if (fragmentAddAddressStreet == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the ScrollView cast throws
      // ClassCastException if the given root is of another type.
      return new FragmentAddAddressBinding((ScrollView) rootView, fragmentAddAddressArea,
          fragmentAddAddressBuilding, fragmentAddAddressCancel, fragmentAddAddressNearBy,
          fragmentAddAddressSave, fragmentAddAddressStreet);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

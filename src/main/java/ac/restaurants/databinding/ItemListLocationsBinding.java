/*
 * Holds typed references into the item_list_locations layout: an ImageView, two custom text views
 * and a LinearLayout, plus the LinearLayout root. inflate turns the resource into a view tree and
 * delegates to bind. bind looks up each view by id, checks them in declaration order and throws on
 * the first one that is absent. Otherwise it calls the private constructor with every view it
 * found.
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

public final class ItemListLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemListLocationCheck;

  @NonNull
  public final TextViewCustomBold itemListLocationMine;

  @NonNull
  public final LinearLayout itemListLocationMineBg;

  @NonNull
  public final TextViewCustom itemListLocationMineDetails;

  private ItemListLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemListLocationCheck, @NonNull TextViewCustomBold itemListLocationMine,
      @NonNull LinearLayout itemListLocationMineBg,
      @NonNull TextViewCustom itemListLocationMineDetails) {
    this.rootView = rootView;
    this.itemListLocationCheck = itemListLocationCheck;
    this.itemListLocationMine = itemListLocationMine;
    this.itemListLocationMineBg = itemListLocationMineBg;
    this.itemListLocationMineDetails = itemListLocationMineDetails;
  }

  /**
   * Returns the view bind received, already narrowed to LinearLayout by the cast in bind, so
   * callers need no further cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLocationsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Field names differ from resource ids here: item_list_location_check becomes
      // itemListLocationCheck, and the exception below reports the field name. Search the layout
      // for the underscored form.
      ImageView itemListLocationCheck = (ImageView) rootView.findViewById(R.id.item_list_location_check);
      if (itemListLocationCheck == null) {
        missingId = "itemListLocationCheck";
        break missingId;
      }
      // If a view with this id exists but is not a TextViewCustomBold, the cast throws
      // ClassCastException before the null check runs.
      TextViewCustomBold itemListLocationMine = (TextViewCustomBold) rootView.findViewById(R.id.item_list_location_mine);
      if (itemListLocationMine == null) {
        missingId = "itemListLocationMine";
        break missingId;
      }
      LinearLayout itemListLocationMineBg = (LinearLayout) rootView.findViewById(R.id.item_list_location_mine_bg);
      if (itemListLocationMineBg == null) {
        missingId = "itemListLocationMineBg";
        break missingId;
      }
      TextViewCustom itemListLocationMineDetails = (TextViewCustom) rootView.findViewById(R.id.item_list_location_mine_details);
      if (itemListLocationMineDetails == null) {
        missingId = "itemListLocationMineDetails";
        break missingId;
      }
      // Each argument has passed its own null check, which keeps the @NonNull contract on the
      // fields true.
      return new ItemListLocationsBinding((LinearLayout) rootView, itemListLocationCheck,
          itemListLocationMine, itemListLocationMineBg, itemListLocationMineDetails);
    }
    // An unchecked NullPointerException, so callers need no try block. A layout edit that drops
    // one of these ids surfaces at runtime the first time bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

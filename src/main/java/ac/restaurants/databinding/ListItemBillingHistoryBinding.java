/*
 * Wraps an inflated list_item_billing_history layout, exposing its status image and text, its
 * date, name and total labels, an inner layout and two point-reward labels. bind looks the eight
 * children up in field order and builds the instance only when all exist, throwing on the first
 * one missing. Unlike bindings that cast the root to a layout class, this one stores the root as a
 * plain View, so bind accepts any root type.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ListItemBillingHistoryBinding implements ViewBinding {
  /**
   * Declared as View, so bind needs no cast, and getRoot returns it with the same plain type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final TextViewCustomBold listItemBillingHistoryDate;

  @NonNull
  public final TextViewCustomBold listItemBillingHistoryName;

  @NonNull
  public final TextViewCustomBold listItemBillingHistoryTotal;

  /**
   * The only container among the children; the rest are display widgets looked up under the same
   * root.
   */
  @NonNull
  public final LinearLayout listItemBillingLayout;

  @NonNull
  public final TextViewCustom txtStatus;

  @NonNull
  public final TextViewCustomBold txtpointrewarded;

  /**
   * Looked up last, so if it and any earlier view are both missing, the earlier one is reported.
   */
  @NonNull
  public final TextViewCustomBold txtpointrewardedVal;

  private ListItemBillingHistoryBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgStatus,
      @NonNull TextViewCustomBold listItemBillingHistoryDate,
      @NonNull TextViewCustomBold listItemBillingHistoryName,
      @NonNull TextViewCustomBold listItemBillingHistoryTotal,
      @NonNull LinearLayout listItemBillingLayout, @NonNull TextViewCustom txtStatus,
      @NonNull TextViewCustomBold txtpointrewarded,
      @NonNull TextViewCustomBold txtpointrewardedVal) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.listItemBillingHistoryDate = listItemBillingHistoryDate;
    this.listItemBillingHistoryName = listItemBillingHistoryName;
    this.listItemBillingHistoryTotal = listItemBillingHistoryTotal;
    this.listItemBillingLayout = listItemBillingLayout;
    this.txtStatus = txtStatus;
    this.txtpointrewarded = txtpointrewarded;
    this.txtpointrewardedVal = txtpointrewardedVal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params since attachToRoot is false; addView below
    // attaches and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBillingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.imgStatus;
      missingId = "imgStatus";
      AppCompatImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      // Resource IDs here use underscores while missingId uses the field name, e.g. a missing date
      // is reported as listItemBillingHistoryDate, not list_item_billing_history_date.
      id = R.id.list_item_billing_history_date;
      missingId = "listItemBillingHistoryDate";
      TextViewCustomBold listItemBillingHistoryDate = rootView.findViewById(id);
      if (listItemBillingHistoryDate == null) {
        break missingId;
      }

      id = R.id.list_item_billing_history_name;
      missingId = "listItemBillingHistoryName";
      TextViewCustomBold listItemBillingHistoryName = rootView.findViewById(id);
      if (listItemBillingHistoryName == null) {
        break missingId;
      }

      id = R.id.list_item_billing_history_total;
      missingId = "listItemBillingHistoryTotal";
      TextViewCustomBold listItemBillingHistoryTotal = rootView.findViewById(id);
      if (listItemBillingHistoryTotal == null) {
        break missingId;
      }

      id = R.id.list_item_billing_layout;
      missingId = "listItemBillingLayout";
      LinearLayout listItemBillingLayout = rootView.findViewById(id);
      if (listItemBillingLayout == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      missingId = "txtStatus";
      TextViewCustom txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtpointrewarded;
      missingId = "txtpointrewarded";
      TextViewCustomBold txtpointrewarded = rootView.findViewById(id);
      if (txtpointrewarded == null) {
        break missingId;
      }

      id = R.id.txtpointrewardedVal;
      missingId = "txtpointrewardedVal";
      TextViewCustomBold txtpointrewardedVal = rootView.findViewById(id);
      if (txtpointrewardedVal == null) {
        break missingId;
      }

      // No cast is applied, so the exact view passed to bind becomes the root whatever its class.
      return new ListItemBillingHistoryBinding(rootView, imgStatus, listItemBillingHistoryDate,
          listItemBillingHistoryName, listItemBillingHistoryTotal, listItemBillingLayout,
          txtStatus, txtpointrewarded, txtpointrewardedVal);
    }
    // A layout missing only txtpointrewardedVal throws "Missing required view with ID:
    // txtpointrewardedVal" after the seven earlier lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

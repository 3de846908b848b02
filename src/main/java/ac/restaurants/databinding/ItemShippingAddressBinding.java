/*
 * Wraps an inflated item_shipping_address layout, giving direct references to its three action
 * buttons, inner layout, group, radio button and two text views. The inflate overloads create the
 * view and pass it to bind, which resolves the eight children in field order and either constructs
 * the instance with all of them or throws naming the first one not found. Once built, the
 * references are final and tied to that one inflated view.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ItemShippingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnDeliverToThisAddress;

  @NonNull
  public final AppCompatButton btnEdit;

  /**
   * A second ConstraintLayout inside the root; the root itself stays private and is reached
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * A ConstraintLayout Group, which applies its own visibility changes to all the views it
   * references together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RadioButton rbShippingAddress;

  @NonNull
  public final TextViewCustom txtAddress;

  @NonNull
  public final TextViewCustom txtUserName;

  private ItemShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnDeliverToThisAddress,
      @NonNull AppCompatButton btnEdit, @NonNull ConstraintLayout clMain, @NonNull Group group,
      @NonNull RadioButton rbShippingAddress, @NonNull TextViewCustom txtAddress,
      @NonNull TextViewCustom txtUserName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDeliverToThisAddress = btnDeliverToThisAddress;
    this.btnEdit = btnEdit;
    this.clMain = clMain;
    this.group = group;
    this.rbShippingAddress = rbShippingAddress;
    this.txtAddress = txtAddress;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching is done by addView, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.item_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.btnDelete;
      missingId = "btnDelete";
      AppCompatButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeliverToThisAddress;
      missingId = "btnDeliverToThisAddress";
      AppCompatButton btnDeliverToThisAddress = rootView.findViewById(id);
      if (btnDeliverToThisAddress == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      missingId = "btnEdit";
      AppCompatButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.clMain;
      missingId = "clMain";
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      // Like every lookup here, this one runs only if all earlier ones succeeded, so a layout
      // lacking both group and btnEdit reports btnEdit.
      id = R.id.group;
      missingId = "group";
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rbShippingAddress;
      missingId = "rbShippingAddress";
      RadioButton rbShippingAddress = rootView.findViewById(id);
      if (rbShippingAddress == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      missingId = "txtAddress";
      TextViewCustom txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      missingId = "txtUserName";
      TextViewCustom txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout and is reached only after all
      // eight lookups return non-null.
      return new ItemShippingAddressBinding((ConstraintLayout) rootView, btnDelete,
          btnDeliverToThisAddress, btnEdit, clMain, group, rbShippingAddress, txtAddress,
          txtUserName);
    }
    // The message carries the field name, e.g. "Missing required view with ID: txtUserName" when
    // only the last view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the last checkout screen's layout, whose root is a ScrollView, and to
 * its thirteen children: four TextViewCustom, four TextViewCustomBold, two EditTextCustom, one
 * ImageView and two RadioButton views. inflate builds the tree from
 * R.layout.fragment_checkout_last_screen and passes it to bind. bind looks up each child by
 * resource id in field order and returns a binding only when all thirteen are found. Otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.EditTextCustom;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentCheckoutLastScreenBinding implements ViewBinding {
  /**
   * Kept as a ScrollView so getRoot returns that type and callers need no cast to use scrolling
   * methods.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextViewCustom fragmentCheckoutLastAddress;

  @NonNull
  public final TextViewCustomBold fragmentCheckoutLastDeliveryFee;

  @NonNull
  public final TextViewCustomBold fragmentCheckoutLastDiscount;

  @NonNull
  public final ImageView fragmentCheckoutLastGeneralActive;

  @NonNull
  public final EditTextCustom fragmentCheckoutLastGeneralCode;

  @NonNull
  public final EditTextCustom fragmentCheckoutLastGeneralReq;

  @NonNull
  public final TextViewCustom fragmentCheckoutLastOrderDetials;

  @NonNull
  public final TextViewCustom fragmentCheckoutLastPlace;

  @NonNull
  public final TextViewCustomBold fragmentCheckoutLastSubTotal;

  @NonNull
  public final TextViewCustom fragmentCheckoutLastTime;

  @NonNull
  public final TextViewCustomBold fragmentCheckoutLastTotalAmount;

  /**
   * The two radio buttons are held as separate fields; nothing in this binding makes them
   * exclusive or reads which one is checked.
   */
  @NonNull
  public final RadioButton fragmentCheckoutRbCod;

  @NonNull
  public final RadioButton fragmentCheckoutRbVisa;

  /**
   * Private, so a binding only ever exists with all thirteen references checked non-null by bind.
   */
  private FragmentCheckoutLastScreenBinding(@NonNull ScrollView rootView,
      @NonNull TextViewCustom fragmentCheckoutLastAddress,
      @NonNull TextViewCustomBold fragmentCheckoutLastDeliveryFee,
      @NonNull TextViewCustomBold fragmentCheckoutLastDiscount,
      @NonNull ImageView fragmentCheckoutLastGeneralActive,
      @NonNull EditTextCustom fragmentCheckoutLastGeneralCode,
      @NonNull EditTextCustom fragmentCheckoutLastGeneralReq,
      @NonNull TextViewCustom fragmentCheckoutLastOrderDetials,
      @NonNull TextViewCustom fragmentCheckoutLastPlace,
      @NonNull TextViewCustomBold fragmentCheckoutLastSubTotal,
      @NonNull TextViewCustom fragmentCheckoutLastTime,
      @NonNull TextViewCustomBold fragmentCheckoutLastTotalAmount,
      @NonNull RadioButton fragmentCheckoutRbCod, @NonNull RadioButton fragmentCheckoutRbVisa) {
    this.rootView = rootView;
    this.fragmentCheckoutLastAddress = fragmentCheckoutLastAddress;
    this.fragmentCheckoutLastDeliveryFee = fragmentCheckoutLastDeliveryFee;
    this.fragmentCheckoutLastDiscount = fragmentCheckoutLastDiscount;
    this.fragmentCheckoutLastGeneralActive = fragmentCheckoutLastGeneralActive;
    this.fragmentCheckoutLastGeneralCode = fragmentCheckoutLastGeneralCode;
    this.fragmentCheckoutLastGeneralReq = fragmentCheckoutLastGeneralReq;
    this.fragmentCheckoutLastOrderDetials = fragmentCheckoutLastOrderDetials;
    this.fragmentCheckoutLastPlace = fragmentCheckoutLastPlace;
    this.fragmentCheckoutLastSubTotal = fragmentCheckoutLastSubTotal;
    this.fragmentCheckoutLastTime = fragmentCheckoutLastTime;
    this.fragmentCheckoutLastTotalAmount = fragmentCheckoutLastTotalAmount;
    this.fragmentCheckoutRbCod = fragmentCheckoutRbCod;
    this.fragmentCheckoutRbVisa = fragmentCheckoutRbVisa;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutLastScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutLastScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned and can be passed to bind; the parent, when
    // given, only shapes the root's layout parameters here.
    View root = inflater.inflate(R.layout.fragment_checkout_last_screen, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutLastScreenBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name so the first missing view can be reported.
    int id;
    String name;
    // Example: if fragment_checkout_last_general_code is absent, the first four lookups succeed,
    // name becomes "fragmentCheckoutLastGeneralCode", and the break skips the remaining eight
    // lookups and the constructor call.
    missingId: {
      id = R.id.fragment_checkout_last_address;
      name = "fragmentCheckoutLastAddress";
      TextViewCustom fragmentCheckoutLastAddress = rootView.findViewById(id);
      if (fragmentCheckoutLastAddress == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_last_delivery_fee;
      name = "fragmentCheckoutLastDeliveryFee";
      TextViewCustomBold fragmentCheckoutLastDeliveryFee = rootView.findViewById(id);
      if (fragmentCheckoutLastDeliveryFee == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_last_discount;
      name = "fragmentCheckoutLastDiscount";
      TextViewCustomBold fragmentCheckoutLastDiscount = rootView.findViewById(id);
      if (fragmentCheckoutLastDiscount == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_last_general_active;
      name = "fragmentCheckoutLastGeneralActive";
      ImageView fragmentCheckoutLastGeneralActive = rootView.findViewById(id);
      if (fragmentCheckoutLastGeneralActive == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_last_general_code;
      name = "fragmentCheckoutLastGeneralCode";
      EditTextCustom fragmentCheckoutLastGeneralCode = rootView.findViewById(id);
      if (fragmentCheckoutLastGeneralCode == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_last_general_req;
      name = "fragmentCheckoutLastGeneralReq";
      EditTextCustom fragmentCheckoutLastGeneralReq = rootView.findViewById(id);
      if (fragmentCheckoutLastGeneralReq == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_last_order_detials;
      name = "fragmentCheckoutLastOrderDetials";
      TextViewCustom fragmentCheckoutLastOrderDetials = rootView.findViewById(id);
      if (fragmentCheckoutLastOrderDetials == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_last_place;
      name = "fragmentCheckoutLastPlace";
      TextViewCustom fragmentCheckoutLastPlace = rootView.findViewById(id);
      if (fragmentCheckoutLastPlace == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_last_sub_total;
      name = "fragmentCheckoutLastSubTotal";
      TextViewCustomBold fragmentCheckoutLastSubTotal = rootView.findViewById(id);
      if (fragmentCheckoutLastSubTotal == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_last_time;
      name = "fragmentCheckoutLastTime";
      TextViewCustom fragmentCheckoutLastTime = rootView.findViewById(id);
      if (fragmentCheckoutLastTime == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_last_total_amount;
      name = "fragmentCheckoutLastTotalAmount";
      TextViewCustomBold fragmentCheckoutLastTotalAmount = rootView.findViewById(id);
      if (fragmentCheckoutLastTotalAmount == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_rb_cod;
      name = "fragmentCheckoutRbCod";
      RadioButton fragmentCheckoutRbCod = rootView.findViewById(id);
      if (fragmentCheckoutRbCod == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_rb_visa;
      name = "fragmentCheckoutRbVisa";
      RadioButton fragmentCheckoutRbVisa = rootView.findViewById(id);
      if (fragmentCheckoutRbVisa == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView; any other root type throws a ClassCastException
      // here after all thirteen lookups have passed.
      return new FragmentCheckoutLastScreenBinding((ScrollView) rootView,
          fragmentCheckoutLastAddress, fragmentCheckoutLastDeliveryFee, fragmentCheckoutLastDiscount,
          fragmentCheckoutLastGeneralActive, fragmentCheckoutLastGeneralCode,
          fragmentCheckoutLastGeneralReq, fragmentCheckoutLastOrderDetials,
          fragmentCheckoutLastPlace, fragmentCheckoutLastSubTotal, fragmentCheckoutLastTime,
          fragmentCheckoutLastTotalAmount, fragmentCheckoutRbCod, fragmentCheckoutRbVisa);
    }
    // Reached only by a break, so name is the field name of the first missing view, for example
    // "Missing required view with ID: fragmentCheckoutLastGeneralCode".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

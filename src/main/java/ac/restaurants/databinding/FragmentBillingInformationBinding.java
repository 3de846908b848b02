/*
 * Binds the fragment_billing_information form: a RelativeLayout root holding country and city
 * spinners, eight EditTextCustom fields for first and last name, email, phone, address, street,
 * building and postal code, and a finish TextViewCustom. Both inflate overloads end in bind, which
 * finds the eleven children in a fixed order and builds the binding only when every one is found.
 * Any absent child stops the lookups and raises a NullPointerException naming its field. Callers
 * therefore either get a binding with all eleven non-null views or none.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.EditTextCustom;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentBillingInformationBinding implements ViewBinding {
  /**
   * Private root exposed only through getRoot as a RelativeLayout; bind casts the passed view to
   * this type last.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two spinners come first in the lookup order, so a layout missing either one fails before
   * any text field is checked.
   */
  @NonNull
  public final Spinner billingInformationSpCity;

  @NonNull
  public final Spinner billingInformationSpCountry;

  /**
   * The only TextViewCustom here; every other text input is an EditTextCustom.
   */
  @NonNull
  public final TextViewCustom billingInformationTvFinish;

  /**
   * The eight EditTextCustom fields follow in alphabetical order of field name, which is also
   * their lookup order in bind.
   */
  @NonNull
  public final EditTextCustom etBillingInformationAddress;

  @NonNull
  public final EditTextCustom etBillingInformationAddressBuilding;

  @NonNull
  public final EditTextCustom etBillingInformationAddressStreet;

  @NonNull
  public final EditTextCustom etBillingInformationEmail;

  @NonNull
  public final EditTextCustom etBillingInformationFirstName;

  @NonNull
  public final EditTextCustom etBillingInformationLastName;

  @NonNull
  public final EditTextCustom etBillingInformationPhone;

  @NonNull
  public final EditTextCustom etBillingInformationPostalCode;

  /**
   * Private, so instances come only from bind, which makes sure none of the eleven arguments is
   * null.
   */
  private FragmentBillingInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner billingInformationSpCity, @NonNull Spinner billingInformationSpCountry,
      @NonNull TextViewCustom billingInformationTvFinish,
      @NonNull EditTextCustom etBillingInformationAddress,
      @NonNull EditTextCustom etBillingInformationAddressBuilding,
      @NonNull EditTextCustom etBillingInformationAddressStreet,
      @NonNull EditTextCustom etBillingInformationEmail,
      @NonNull EditTextCustom etBillingInformationFirstName,
      @NonNull EditTextCustom etBillingInformationLastName,
      @NonNull EditTextCustom etBillingInformationPhone,
      @NonNull EditTextCustom etBillingInformationPostalCode) {
    this.rootView = rootView;
    this.billingInformationSpCity = billingInformationSpCity;
    this.billingInformationSpCountry = billingInformationSpCountry;
    this.billingInformationTvFinish = billingInformationTvFinish;
    this.etBillingInformationAddress = etBillingInformationAddress;
    this.etBillingInformationAddressBuilding = etBillingInformationAddressBuilding;
    this.etBillingInformationAddressStreet = etBillingInformationAddressStreet;
    this.etBillingInformationEmail = etBillingInformationEmail;
    this.etBillingInformationFirstName = etBillingInformationFirstName;
    this.etBillingInformationLastName = etBillingInformationLastName;
    this.etBillingInformationPhone = etBillingInformationPhone;
    this.etBillingInformationPostalCode = etBillingInformationPostalCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only shapes the root's layout params, and addView
    // runs only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_billing_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingInformationBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found.
    String missingId;
    // missingId is reassigned before each of the eleven lookups, so a break always carries the
    // current field name. For example, if R.id.et_billing_information_email is absent, the message
    // ends in etBillingInformationEmail, after the three address fields before it were found.
    missingId: {
      missingId = "billingInformationSpCity";
      Spinner billingInformationSpCity = rootView.findViewById(R.id.billing_information_sp_city);
      if (billingInformationSpCity == null) {
        break missingId;
      }

      missingId = "billingInformationSpCountry";
      Spinner billingInformationSpCountry =
          rootView.findViewById(R.id.billing_information_sp_country);
      if (billingInformationSpCountry == null) {
        break missingId;
      }

      missingId = "billingInformationTvFinish";
      TextViewCustom billingInformationTvFinish =
          rootView.findViewById(R.id.billing_information_tv_finish);
      if (billingInformationTvFinish == null) {
        break missingId;
      }

      missingId = "etBillingInformationAddress";
      EditTextCustom etBillingInformationAddress =
          rootView.findViewById(R.id.et_billing_information_address);
      if (etBillingInformationAddress == null) {
        break missingId;
      }

      missingId = "etBillingInformationAddressBuilding";
      EditTextCustom etBillingInformationAddressBuilding =
          rootView.findViewById(R.id.et_billing_information_address_building);
      if (etBillingInformationAddressBuilding == null) {
        break missingId;
      }

      missingId = "etBillingInformationAddressStreet";
      EditTextCustom etBillingInformationAddressStreet =
          rootView.findViewById(R.id.et_billing_information_address_street);
      if (etBillingInformationAddressStreet == null) {
        break missingId;
      }

      missingId = "etBillingInformationEmail";
      EditTextCustom etBillingInformationEmail =
          rootView.findViewById(R.id.et_billing_information_email);
      if (etBillingInformationEmail == null) {
        break missingId;
      }

      missingId = "etBillingInformationFirstName";
      EditTextCustom etBillingInformationFirstName =
          rootView.findViewById(R.id.et_billing_information_first_name);
      if (etBillingInformationFirstName == null) {
        break missingId;
      }

      missingId = "etBillingInformationLastName";
      EditTextCustom etBillingInformationLastName =
          rootView.findViewById(R.id.et_billing_information_last_name);
      if (etBillingInformationLastName == null) {
        break missingId;
      }

      missingId = "etBillingInformationPhone";
      EditTextCustom etBillingInformationPhone =
          rootView.findViewById(R.id.et_billing_information_phone);
      if (etBillingInformationPhone == null) {
        break missingId;
      }

      missingId = "etBillingInformationPostalCode";
      EditTextCustom etBillingInformationPostalCode =
          rootView.findViewById(R.id.et_billing_information_postal_code);
      if (etBillingInformationPostalCode == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the RelativeLayout cast throws
      // ClassCastException for a root of another class.
      return new FragmentBillingInformationBinding((RelativeLayout) rootView,
          billingInformationSpCity, billingInformationSpCountry, billingInformationTvFinish,
          etBillingInformationAddress, etBillingInformationAddressBuilding,
          etBillingInformationAddressStreet, etBillingInformationEmail,
          etBillingInformationFirstName, etBillingInformationLastName, etBillingInformationPhone,
          etBillingInformationPostalCode);
    }
    // Only a break reaches this line, so missingId always names the lookup that returned null,
    // never one that succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

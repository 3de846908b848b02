/*
 * Binds the views of the myrewardpointsfragment layout, whose root is a ScrollView, into final
 * fields. inflate builds the layout and delegates to bind. bind resolves each child by id and
 * either returns a complete binding or throws, naming the first required view it could not find.
 * ivQr is the one exception: its lookup result is stored as-is, so that field alone may be null.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class MyrewardpointsfragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * May be null when the inflated layout has no iv_qr view. Unlike every other field here, callers
   * must check it before use.
   */
  @Nullable
  public final AppCompatImageView ivQr;

  @NonNull
  public final RelativeLayout linear1;

  @NonNull
  public final TextViewCustom tvAvailablebalance;

  @NonNull
  public final TextViewCustomBold tvCashAvailablebalance;

  @NonNull
  public final TextViewCustom tvEarnedbalance;

  @NonNull
  public final TextViewCustom tvSpent;

  @NonNull
  public final TextView txtCardHoldeExpiry;

  @NonNull
  public final TextView txtCardHolderName;

  @NonNull
  public final TextView txtCardHolderNum;

  @NonNull
  public final TextViewCustom txtShowTransaction;

  /**
   * Called only from bind. ivQr is the one argument that may legitimately be null.
   */
  private MyrewardpointsfragmentBinding(@NonNull ScrollView rootView,
      @Nullable AppCompatImageView ivQr, @NonNull RelativeLayout linear1,
      @NonNull TextViewCustom tvAvailablebalance, @NonNull TextViewCustomBold tvCashAvailablebalance,
      @NonNull TextViewCustom tvEarnedbalance, @NonNull TextViewCustom tvSpent,
      @NonNull TextView txtCardHoldeExpiry, @NonNull TextView txtCardHolderName,
      @NonNull TextView txtCardHolderNum, @NonNull TextViewCustom txtShowTransaction) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.linear1 = linear1;
    this.tvAvailablebalance = tvAvailablebalance;
    this.tvCashAvailablebalance = tvCashAvailablebalance;
    this.tvEarnedbalance = tvEarnedbalance;
    this.tvSpent = tvSpent;
    this.txtCardHoldeExpiry = txtCardHoldeExpiry;
    this.txtCardHolderName = txtCardHolderName;
    this.txtCardHolderNum = txtCardHolderNum;
    this.txtShowTransaction = txtShowTransaction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes are not resolved against a container.
   */
  @NonNull
  public static MyrewardpointsfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve layout attributes during inflation. Attaching happens
   * through addView, so the returned root is the ScrollView itself.
   */
  @NonNull
  public static MyrewardpointsfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myrewardpointsfragment, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView at the layout's root, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static MyrewardpointsfragmentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Optional view: not present in every layout variant.
      id = R.id.iv_qr;
      // No null check follows this lookup, so an absent iv_qr never reaches the throw below and
      // the binding is still built.
      AppCompatImageView ivQr = rootView.findViewById(id);

      // From here every lookup is required. The first null sets missingId and breaks to the throw;
      // for example, a missing tvSpent yields Missing required view with ID: tvSpent.
      id = R.id.linear1;
      RelativeLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        missingId = "linear1";
        break missingId;
      }

      id = R.id.tvAvailablebalance;
      TextViewCustom tvAvailablebalance = rootView.findViewById(id);
      if (tvAvailablebalance == null) {
        missingId = "tvAvailablebalance";
        break missingId;
      }

      id = R.id.tvCashAvailablebalance;
      TextViewCustomBold tvCashAvailablebalance = rootView.findViewById(id);
      if (tvCashAvailablebalance == null) {
        missingId = "tvCashAvailablebalance";
        break missingId;
      }

      id = R.id.tvEarnedbalance;
      TextViewCustom tvEarnedbalance = rootView.findViewById(id);
      if (tvEarnedbalance == null) {
        missingId = "tvEarnedbalance";
        break missingId;
      }

      id = R.id.tvSpent;
      TextViewCustom tvSpent = rootView.findViewById(id);
      if (tvSpent == null) {
        missingId = "tvSpent";
        break missingId;
      }

      id = R.id.txtCardHoldeExpiry;
      TextView txtCardHoldeExpiry = rootView.findViewById(id);
      if (txtCardHoldeExpiry == null) {
        missingId = "txtCardHoldeExpiry";
        break missingId;
      }

      id = R.id.txtCardHolderName;
      TextView txtCardHolderName = rootView.findViewById(id);
      if (txtCardHolderName == null) {
        missingId = "txtCardHolderName";
        break missingId;
      }

      id = R.id.txtCardHolderNum;
      TextView txtCardHolderNum = rootView.findViewById(id);
      if (txtCardHolderNum == null) {
        missingId = "txtCardHolderNum";
        break missingId;
      }

      id = R.id.txtShowTransaction;
      TextViewCustom txtShowTransaction = rootView.findViewById(id);
      if (txtShowTransaction == null) {
        missingId = "txtShowTransaction";
        break missingId;
      }

      // Reached only when all nine required lookups succeeded, whatever ivQr holds.
      return new MyrewardpointsfragmentBinding((ScrollView) rootView, ivQr, linear1,
          tvAvailablebalance, tvCashAvailablebalance, tvEarnedbalance, tvSpent, txtCardHoldeExpiry,
          txtCardHolderName, txtCardHolderNum, txtShowTransaction);
    }
    // Lookups after the first failure never run, so only one name is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_empty_cart layout, a LinearLayout root containing two custom text views.
 * Inflation always ends in bind, which finds both views by id and throws a NullPointerException
 * naming the first that is absent.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogEmptyCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom dialogEmptyCartOk;

  @NonNull
  public final TextViewCustom dialogEmptyCartText;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogEmptyCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom dialogEmptyCartOk, @NonNull TextViewCustom dialogEmptyCartText) {
    this.rootView = rootView;
    this.dialogEmptyCartOk = dialogEmptyCartOk;
    this.dialogEmptyCartText = dialogEmptyCartText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so this layout's root is returned. The parent only contributes layout
    // parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_empty_cart, parent, false);
    // If this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptyCartBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one can be reported.
    String missingId;
    // The ok view is checked before the text view, so it is the one reported when both are
    // missing.
    missingId: {
      missingId = "dialogEmptyCartOk";
      TextViewCustom dialogEmptyCartOk = rootView.findViewById(R.id.dialog_empty_cart_ok);
      if (dialogEmptyCartOk == null) {
        break missingId;
      }

      missingId = "dialogEmptyCartText";
      TextViewCustom dialogEmptyCartText = rootView.findViewById(R.id.dialog_empty_cart_text);
      if (dialogEmptyCartText == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root element is
      // another type.
      return new DialogEmptyCartBinding((LinearLayout) rootView, dialogEmptyCartOk,
          dialogEmptyCartText);
    }
    // For example, a layout without the text view gives "Missing required view with ID:
    // dialogEmptyCartText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

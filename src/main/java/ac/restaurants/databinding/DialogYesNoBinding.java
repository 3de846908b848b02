/*
 * Binds the dialog_yes_no layout, whose root is a RelativeLayout, exposing its cancel and ok
 * TextViewCustom buttons and its warning text. Callers inflate through either overload or bind an
 * existing tree. bind returns a binding only when all three children are found and throws
 * otherwise.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogYesNoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's root, which bind casts to when constructing the
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewCustom dialogYesNoBtnCancel;

  @NonNull
  public final TextViewCustom dialogYesNoBtnOk;

  @NonNull
  public final TextViewCustom txtWarningYesNo;

  private DialogYesNoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewCustom dialogYesNoBtnCancel, @NonNull TextViewCustom dialogYesNoBtnOk,
      @NonNull TextViewCustom txtWarningYesNo) {
    this.rootView = rootView;
    this.dialogYesNoBtnCancel = dialogYesNoBtnCancel;
    this.dialogYesNoBtnOk = dialogYesNoBtnOk;
    this.txtWarningYesNo = txtWarningYesNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so adding to the parent happens only on request; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found.
    String missingId;
    // Each missingId assignment precedes its lookup. If dialog_yes_no_btn_ok is absent, the checks
    // stop there and the message names dialogYesNoBtnOk, leaving txtWarningYesNo unchecked.
    missingId: {
      missingId = "dialogYesNoBtnCancel";
      TextViewCustom dialogYesNoBtnCancel = rootView.findViewById(R.id.dialog_yes_no_btn_cancel);
      if (dialogYesNoBtnCancel == null) {
        break missingId;
      }

      missingId = "dialogYesNoBtnOk";
      TextViewCustom dialogYesNoBtnOk = rootView.findViewById(R.id.dialog_yes_no_btn_ok);
      if (dialogYesNoBtnOk == null) {
        break missingId;
      }

      missingId = "txtWarningYesNo";
      TextViewCustom txtWarningYesNo = rootView.findViewById(R.id.txt_warning_yes_no);
      if (txtWarningYesNo == null) {
        break missingId;
      }

      return new DialogYesNoBinding((RelativeLayout) rootView, dialogYesNoBtnCancel,
          dialogYesNoBtnOk, txtWarningYesNo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

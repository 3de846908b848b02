/*
 * Binds the dialog_call layout, a LinearLayout root with three custom text views. The inflate
 * overloads create the tree and delegate to bind. bind finds the three text views by id in a set
 * order and either returns a binding holding them or throws a NullPointerException naming the
 * first that is absent.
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

public final class DialogCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom dialogCallCall;

  @NonNull
  public final TextViewCustom dialogCallCancel;

  @NonNull
  public final TextViewCustom dialogCallText;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private DialogCallBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom dialogCallCall,
      @NonNull TextViewCustom dialogCallCancel, @NonNull TextViewCustom dialogCallText) {
    this.rootView = rootView;
    this.dialogCallCall = dialogCallCall;
    this.dialogCallCancel = dialogCallCancel;
    this.dialogCallText = dialogCallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the layout's root is returned. Attaching, when asked,
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one can be reported.
    String missingId;
    // Breaking out of this block skips the return and reaches the throw, with missingId naming the
    // view that was not found.
    missingId: {
      missingId = "dialogCallCall";
      TextViewCustom dialogCallCall = rootView.findViewById(R.id.dialog_call_call);
      if (dialogCallCall == null) {
        break missingId;
      }

      missingId = "dialogCallCancel";
      TextViewCustom dialogCallCancel = rootView.findViewById(R.id.dialog_call_cancel);
      if (dialogCallCancel == null) {
        break missingId;
      }

      missingId = "dialogCallText";
      TextViewCustom dialogCallText = rootView.findViewById(R.id.dialog_call_text);
      if (dialogCallText == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast raises ClassCastException.
      return new DialogCallBinding((LinearLayout) rootView, dialogCallCall, dialogCallCancel,
          dialogCallText);
    }
    // For example, a missing cancel view yields "Missing required view with ID: dialogCallCancel",
    // the field name rather than dialog_call_cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

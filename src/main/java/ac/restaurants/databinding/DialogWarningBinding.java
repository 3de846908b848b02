/*
 * Binds the dialog_warning_ layout, whose LinearLayout root holds two TextViewCustom buttons, an
 * image, an inner LinearLayout and a warning text. Both inflate overloads end in bind. bind looks
 * up the five children in a fixed order and either returns a binding holding all of them or throws
 * naming the first absent one.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogWarningBinding implements ViewBinding {
  /**
   * Kept private and exposed as the declared LinearLayout type through getRoot, so callers get the
   * layout's root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btncancel;

  @NonNull
  public final TextViewCustom btnok;

  @NonNull
  public final ImageView ivDialogue;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextViewCustom txtWarning;

  private DialogWarningBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom btncancel,
      @NonNull TextViewCustom btnok, @NonNull ImageView ivDialogue, @NonNull LinearLayout linear1,
      @NonNull TextViewCustom txtWarning) {
    this.rootView = rootView;
    this.btncancel = btncancel;
    this.btnok = btnok;
    this.ivDialogue = ivDialogue;
    this.linear1 = linear1;
    this.txtWarning = txtWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warning_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found.
    String missingId;
    // missingId is set before each lookup, so breaking out of this labeled block leaves it holding
    // the name of the view that came back null; for example, if R.id.btnok is absent while
    // btncancel is found, the message ends in btnok and the later lookups never run.
    missingId: {
      missingId = "btncancel";
      TextViewCustom btncancel = rootView.findViewById(R.id.btncancel);
      if (btncancel == null) {
        break missingId;
      }

      missingId = "btnok";
      TextViewCustom btnok = rootView.findViewById(R.id.btnok);
      if (btnok == null) {
        break missingId;
      }

      missingId = "ivDialogue";
      ImageView ivDialogue = rootView.findViewById(R.id.ivDialogue);
      if (ivDialogue == null) {
        break missingId;
      }

      missingId = "linear1";
      LinearLayout linear1 = rootView.findViewById(R.id.linear1);
      if (linear1 == null) {
        break missingId;
      }

      missingId = "txtWarning";
      TextViewCustom txtWarning = rootView.findViewById(R.id.txt_warning);
      if (txtWarning == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new DialogWarningBinding((LinearLayout) rootView, btncancel, btnok, ivDialogue,
          linear1, txtWarning);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_yes_no1 layout: its NO and YES TextViewCustom buttons, an image
 * and a warning text under a LinearLayout root. The inflate overloads create the view tree and
 * hand it to bind, which checks that each required child exists before constructing the binding.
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

public final class DialogYesNo1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnNO;

  @NonNull
  public final TextViewCustom btnYES;

  @NonNull
  public final ImageView ivDialogue;

  @NonNull
  public final TextViewCustom txtWarning;

  private DialogYesNo1Binding(@NonNull LinearLayout rootView, @NonNull TextViewCustom btnNO,
      @NonNull TextViewCustom btnYES, @NonNull ImageView ivDialogue,
      @NonNull TextViewCustom txtWarning) {
    this.rootView = rootView;
    this.btnNO = btnNO;
    this.btnYES = btnYES;
    this.ivDialogue = ivDialogue;
    this.txtWarning = txtWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_yes_no1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNo1Binding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found.
    String missingId;
    // Lookups run in field order btnNO, btnYES, ivDialogue, txtWarning, and findViewById searches
    // the root and its descendants. The first null lookup stops the search and fixes the name used
    // in the exception below.
    missingId: {
      missingId = "btnNO";
      TextViewCustom btnNO = rootView.findViewById(R.id.btnNO);
      if (btnNO == null) {
        break missingId;
      }

      missingId = "btnYES";
      TextViewCustom btnYES = rootView.findViewById(R.id.btnYES);
      if (btnYES == null) {
        break missingId;
      }

      missingId = "ivDialogue";
      ImageView ivDialogue = rootView.findViewById(R.id.ivDialogue);
      if (ivDialogue == null) {
        break missingId;
      }

      missingId = "txtWarning";
      TextViewCustom txtWarning = rootView.findViewById(R.id.txt_warning);
      if (txtWarning == null) {
        break missingId;
      }

      return new DialogYesNo1Binding((LinearLayout) rootView, btnNO, btnYES, ivDialogue,
          txtWarning);
    }
    // Reached only by a break, with missingId naming the absent view, e.g. "Missing required view
    // with ID: ivDialogue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

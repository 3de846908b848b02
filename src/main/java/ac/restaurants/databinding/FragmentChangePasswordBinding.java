/*
 * Holds typed references to the password change layout's root RelativeLayout, three EditText
 * fields and one TextViewCustom. inflate builds the tree from R.layout.fragment_change_password
 * and passes it to bind. bind looks up the four children in field order and builds the binding
 * only when all four are found. Otherwise it throws a NullPointerException naming the first one
 * that is absent. An instance keeps no state beyond these five final references.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText changePassFragmentCurPass;

  @NonNull
  public final EditText changePassFragmentNewPass;

  @NonNull
  public final EditText changePassFragmentRenewPass;

  @NonNull
  public final TextViewCustom changePassFragmentSave;

  /**
   * Private; reached only from bind, once all four child references are known to be non-null.
   */
  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText changePassFragmentCurPass, @NonNull EditText changePassFragmentNewPass,
      @NonNull EditText changePassFragmentRenewPass, @NonNull TextViewCustom changePassFragmentSave) {
    this.rootView = rootView;
    this.changePassFragmentCurPass = changePassFragmentCurPass;
    this.changePassFragmentNewPass = changePassFragmentNewPass;
    this.changePassFragmentRenewPass = changePassFragmentRenewPass;
    this.changePassFragmentSave = changePassFragmentSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not the parent, is what bind receives; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name so the first missing view can be reported.
    int id;
    String name;
    // Example: if the layout has the current and new password fields but lacks
    // change_pass_fragment_renew_pass, the third lookup returns null and name is
    // "changePassFragmentRenewPass". The throw below reports that name, and the save view is never
    // searched for.
    missingId: {
      id = R.id.change_pass_fragment_cur_pass;
      name = "changePassFragmentCurPass";
      EditText changePassFragmentCurPass = rootView.findViewById(id);
      if (changePassFragmentCurPass == null) {
        break missingId;
      }

      id = R.id.change_pass_fragment_new_pass;
      name = "changePassFragmentNewPass";
      EditText changePassFragmentNewPass = rootView.findViewById(id);
      if (changePassFragmentNewPass == null) {
        break missingId;
      }

      id = R.id.change_pass_fragment_renew_pass;
      name = "changePassFragmentRenewPass";
      EditText changePassFragmentRenewPass = rootView.findViewById(id);
      if (changePassFragmentRenewPass == null) {
        break missingId;
      }

      id = R.id.change_pass_fragment_save;
      name = "changePassFragmentSave";
      TextViewCustom changePassFragmentSave = rootView.findViewById(id);
      if (changePassFragmentSave == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, changePassFragmentCurPass,
          changePassFragmentNewPass, changePassFragmentRenewPass, changePassFragmentSave);
    }
    // Only a break reaches this line, so name is always the field name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

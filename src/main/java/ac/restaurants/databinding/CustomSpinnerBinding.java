/*
 * Binds the custom_spinner layout, a RelativeLayout root holding a relative layout and a custom
 * text view. Inflation goes through bind. bind looks up both children by id, stops with a
 * NullPointerException at the first missing one, and otherwise stores them in final fields.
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

public final class CustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View.findViewById also matches the view it is called on. So if the root element itself carries
   * the rlRoot id, this field and getRoot() refer to the same view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextViewCustom tvSelectionvalue;

  private CustomSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextViewCustom tvSelectionvalue) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvSelectionvalue = tvSelectionvalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back. The parent, when present, only shapes
    // layout parameters, and attaching is handled below.
    View root = inflater.inflate(R.layout.custom_spinner, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one can be reported.
    String missingId;
    // A break from this labelled block skips the return and reaches the throw, with missingId
    // naming the failed lookup.
    missingId: {
      missingId = "rlRoot";
      RelativeLayout rlRoot = rootView.findViewById(R.id.rlRoot);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "tvSelectionvalue";
      TextViewCustom tvSelectionvalue = rootView.findViewById(R.id.tvSelectionvalue);
      if (tvSelectionvalue == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a RelativeLayout; otherwise a
      // ClassCastException is raised.
      return new CustomSpinnerBinding((RelativeLayout) rootView, rlRoot, tvSelectionvalue);
    }
    // For example, a layout without the text view yields "Missing required view with ID:
    // tvSelectionvalue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

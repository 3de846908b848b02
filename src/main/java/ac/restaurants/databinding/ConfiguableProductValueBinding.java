/*
 * Binds the configuable_product_value layout, a LinearLayout root that must hold eight children:
 * three relative layouts, a linear layout, a spinner, a bold custom text view and two plain views.
 * inflate creates the tree and delegates to bind. bind resolves each child by id and stops at the
 * first one that is absent; otherwise it passes all eight to the private constructor. Every field
 * is final, so a binding keeps the same views for its whole life.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ConfiguableProductValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout linearSpinner;

  @NonNull
  public final LinearLayout linearswatch;

  @NonNull
  public final RelativeLayout relativeswatch;

  @NonNull
  public final RelativeLayout relativeswatchtext;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextViewCustomBold text1;

  /**
   * Typed only as View, so code that needs a particular subclass must cast it itself.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewSelected;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ConfiguableProductValueBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout linearSpinner, @NonNull LinearLayout linearswatch,
      @NonNull RelativeLayout relativeswatch, @NonNull RelativeLayout relativeswatchtext,
      @NonNull Spinner spinner1, @NonNull TextViewCustomBold text1, @NonNull View view1,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.linearSpinner = linearSpinner;
    this.linearswatch = linearswatch;
    this.relativeswatch = relativeswatch;
    this.relativeswatchtext = relativeswatchtext;
    this.spinner1 = spinner1;
    this.text1 = text1;
    this.view1 = view1;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfiguableProductValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfiguableProductValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. Attaching is left to
    // the branch below, because attaching through the inflater would return the parent rather than
    // this layout's root.
    View root = inflater.inflate(R.layout.configuable_product_value, parent, false);
    // When this is true, parent must be non-null, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfiguableProductValueBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one can be reported.
    String missingId;
    // Any break from this block jumps straight to the throw, so the return inside runs only when
    // all eight lookups succeed.
    missingId: {
      missingId = "linearSpinner";
      // Lookups run in field order, so linearSpinner is reported first if several views are
      // missing.
      RelativeLayout linearSpinner = rootView.findViewById(R.id.linearSpinner);
      if (linearSpinner == null) {
        break missingId;
      }

      missingId = "linearswatch";
      LinearLayout linearswatch = rootView.findViewById(R.id.linearswatch);
      if (linearswatch == null) {
        break missingId;
      }

      missingId = "relativeswatch";
      RelativeLayout relativeswatch = rootView.findViewById(R.id.relativeswatch);
      if (relativeswatch == null) {
        break missingId;
      }

      missingId = "relativeswatchtext";
      RelativeLayout relativeswatchtext = rootView.findViewById(R.id.relativeswatchtext);
      if (relativeswatchtext == null) {
        break missingId;
      }

      missingId = "spinner1";
      Spinner spinner1 = rootView.findViewById(R.id.spinner1);
      if (spinner1 == null) {
        break missingId;
      }

      missingId = "text1";
      TextViewCustomBold text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "viewSelected";
      View viewSelected = rootView.findViewById(R.id.viewSelected);
      if (viewSelected == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's root element; any other type fails with
      // ClassCastException.
      return new ConfiguableProductValueBinding((LinearLayout) rootView, linearSpinner, linearswatch,
          relativeswatch, relativeswatchtext, spinner1, text1, view1, viewSelected);
    }
    // The message names the field, not the resource id. For example, a layout lacking the spinner
    // gives "Missing required view with ID: spinner1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

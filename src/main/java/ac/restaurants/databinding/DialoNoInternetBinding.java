/*
 * Binds the dialo_no_internet layout, whose LinearLayout root must contain two bold custom text
 * views, an image view and a custom text view. inflate builds the tree and passes its root to
 * bind. bind looks up the four children in the order btnokWarning, ivDialogue, txtHeader,
 * txtWarning. It throws for the first missing one, or else constructs the binding. The instance
 * only keeps these views and hands back the root.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialoNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustomBold btnokWarning;

  @NonNull
  public final ImageView ivDialogue;

  @NonNull
  public final TextViewCustomBold txtHeader;

  @NonNull
  public final TextViewCustom txtWarning;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private DialoNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustomBold btnokWarning, @NonNull ImageView ivDialogue,
      @NonNull TextViewCustomBold txtHeader, @NonNull TextViewCustom txtWarning) {
    this.rootView = rootView;
    this.btnokWarning = btnokWarning;
    this.ivDialogue = ivDialogue;
    this.txtHeader = txtHeader;
    this.txtWarning = txtWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the LinearLayout root is returned. The parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialo_no_internet, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoNoInternetBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one can be reported.
    String missingId;
    // On the first failed lookup, control breaks to the throw below; earlier views that were found
    // are simply discarded.
    missingId: {
      missingId = "btnokWarning";
      TextViewCustomBold btnokWarning = rootView.findViewById(R.id.btnokWarning);
      if (btnokWarning == null) {
        break missingId;
      }

      missingId = "ivDialogue";
      ImageView ivDialogue = rootView.findViewById(R.id.ivDialogue);
      if (ivDialogue == null) {
        break missingId;
      }

      missingId = "txtHeader";
      // The resource id is txt_header, but missingId holds the field name, so an error message
      // shows txtHeader.
      TextViewCustomBold txtHeader = rootView.findViewById(R.id.txt_header);
      if (txtHeader == null) {
        break missingId;
      }

      missingId = "txtWarning";
      TextViewCustom txtWarning = rootView.findViewById(R.id.txt_warning);
      if (txtWarning == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a LinearLayout.
      return new DialoNoInternetBinding((LinearLayout) rootView, btnokWarning, ivDialogue, txtHeader,
          txtWarning);
    }
    // For example, a layout lacking the image view gives "Missing required view with ID:
    // ivDialogue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_list_options layout, whose root is a CardView holding a CheckBox and a TextView.
 * inflate builds the tree, then bind looks up the two views and throws if either id is absent.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemListOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkSelected;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ItemListOptionsBinding(@NonNull CardView rootView, @NonNull CheckBox chkSelected,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters here. Attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.item_list_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOptionsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // A view with this id that is not a CheckBox makes the cast throw ClassCastException rather
      // than reach the null check.
      CheckBox chkSelected = (CheckBox) rootView.findViewById(R.id.chkSelected);
      if (chkSelected == null) {
        missingId = "chkSelected";
        break missingId;
      }
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }
      // The root must be a CardView, or this cast throws ClassCastException even though both views
      // were found.
      return new ItemListOptionsBinding((CardView) rootView, chkSelected, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_shopping_placeholder layout, whose single required child is a LinearLayout
 * with id more under a LinearLayout root. inflate creates the tree and calls bind. bind checks
 * that child and builds the binding.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemShoppingPlaceholderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout more;

  private ListItemShoppingPlaceholderBinding(LinearLayout rootView,
      LinearLayout more) {
    this.rootView = rootView;
    this.more = more;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemShoppingPlaceholderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemShoppingPlaceholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_shopping_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one view to check there is no labeled block. A missing more throws right away with the
   * message "Missing required view with ID: more".
   */
  public static ListItemShoppingPlaceholderBinding bind(View rootView) {
    // findViewById matches the root first, so if the root has the id more, both fields hold the
    // same LinearLayout.
    LinearLayout more = rootView.findViewById(R.id.more);
    if (more == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("more"));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ListItemShoppingPlaceholderBinding((LinearLayout) rootView, more);
  }
}

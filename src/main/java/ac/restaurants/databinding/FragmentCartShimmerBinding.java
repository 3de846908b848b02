/*
 * Wraps the cart shimmer layout, whose binding holds only its root LinearLayout and no child
 * views. inflate builds the tree from R.layout.fragment_cart_shimmer and passes it to bind, which
 * checks the root for null and casts it.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentCartShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentCartShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, parent must be non-null or addView throws.
    return bind(root);
  }

  @NonNull
  public static FragmentCartShimmerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only check; the message names
    // the parameter, and a root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCartShimmerBinding((LinearLayout) rootView);
  }
}

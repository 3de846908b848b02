/*
 * Binds the fragment_billing_history layout: a RelativeLayout root with a RecyclerView, a
 * TextViewCustomBold named lop and a relNoData RelativeLayout. The inflate overloads and bind form
 * a chain in which every path ends in bind. bind returns a binding only if all three children
 * exist under the root.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final fields set only by the private constructor, so none of the three is ever null on a
   * returned binding.
   */
  @NonNull
  public final RecyclerView fragmentBillingHistoryRecyclerView;

  @NonNull
  public final TextViewCustomBold lop;

  @NonNull
  public final RelativeLayout relNoData;

  private FragmentBillingHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentBillingHistoryRecyclerView, @NonNull TextViewCustomBold lop,
      @NonNull RelativeLayout relNoData) {
    this.rootView = rootView;
    this.fragmentBillingHistoryRecyclerView = fragmentBillingHistoryRecyclerView;
    this.lop = lop;
    this.relNoData = relNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below is the only attach step; the parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingHistoryBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found.
    String missingId;
    // Checks run on the recycler view, then lop, then relNoData; for a layout lacking R.id.lop the
    // message reads "Missing required view with ID: lop" and relNoData is not looked up.
    missingId: {
      missingId = "fragmentBillingHistoryRecyclerView";
      RecyclerView fragmentBillingHistoryRecyclerView =
          rootView.findViewById(R.id.fragment_billing_history_recycler_view);
      if (fragmentBillingHistoryRecyclerView == null) {
        break missingId;
      }

      missingId = "lop";
      TextViewCustomBold lop = rootView.findViewById(R.id.lop);
      if (lop == null) {
        break missingId;
      }

      missingId = "relNoData";
      RelativeLayout relNoData = rootView.findViewById(R.id.relNoData);
      if (relNoData == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all three lookups pass.
      return new FragmentBillingHistoryBinding((RelativeLayout) rootView,
          fragmentBillingHistoryRecyclerView, lop, relNoData);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

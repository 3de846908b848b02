/*
 * Wraps an inflated layout_nested_fragment layout, exposing its header image, scroll view,
 * recycler view, shimmer container, description and title text views, and swipe-refresh container.
 * bind resolves the seven children in field order and builds the instance only when all are found;
 * otherwise it throws a NullPointerException naming the first missing field. Both inflate
 * overloads run their inflated root through bind, so the same checks apply to every instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutNestedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RecyclerView recyclerNestedCategory;

  /**
   * A shimmer container looked up like any other child; nothing in this class starts or stops its
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmercategorylist;

  @NonNull
  public final TextViewCustom subcategoryDesc;

  /**
   * The binding only stores this reference; no refresh listener is set in this class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeNestedContainer;

  @NonNull
  public final TextViewCustomBold txtTitle;

  private LayoutNestedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeaderImage, @NonNull NestedScrollView nestedView,
      @NonNull RecyclerView recyclerNestedCategory,
      @NonNull ShimmerFrameLayout shimmercategorylist, @NonNull TextViewCustom subcategoryDesc,
      @NonNull SwipeRefreshLayout swipeNestedContainer, @NonNull TextViewCustomBold txtTitle) {
    this.rootView = rootView;
    this.ivHeaderImage = ivHeaderImage;
    this.nestedView = nestedView;
    this.recyclerNestedCategory = recyclerNestedCategory;
    this.shimmercategorylist = shimmercategorylist;
    this.subcategoryDesc = subcategoryDesc;
    this.swipeNestedContainer = swipeNestedContainer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNestedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNestedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // addView below does the attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_nested_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNestedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.ivHeaderImage;
      missingId = "ivHeaderImage";
      ImageView ivHeaderImage = rootView.findViewById(id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.nestedView;
      missingId = "nestedView";
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.recyclerNestedCategory;
      missingId = "recyclerNestedCategory";
      RecyclerView recyclerNestedCategory = rootView.findViewById(id);
      if (recyclerNestedCategory == null) {
        break missingId;
      }

      id = R.id.shimmercategorylist;
      missingId = "shimmercategorylist";
      ShimmerFrameLayout shimmercategorylist = rootView.findViewById(id);
      if (shimmercategorylist == null) {
        break missingId;
      }

      // Resource ID and field name differ in form, so a missing description is reported as
      // subcategoryDesc rather than subcategory_desc; the same holds for swipeNestedContainer
      // below.
      id = R.id.subcategory_desc;
      missingId = "subcategoryDesc";
      TextViewCustom subcategoryDesc = rootView.findViewById(id);
      if (subcategoryDesc == null) {
        break missingId;
      }

      id = R.id.swipe_nested_container;
      missingId = "swipeNestedContainer";
      SwipeRefreshLayout swipeNestedContainer = rootView.findViewById(id);
      if (swipeNestedContainer == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      missingId = "txtTitle";
      TextViewCustomBold txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout and runs only once all seven lookups
      // succeed.
      return new LayoutNestedFragmentBinding((LinearLayout) rootView, ivHeaderImage, nestedView,
          recyclerNestedCategory, shimmercategorylist, subcategoryDesc, swipeNestedContainer,
          txtTitle);
    }
    // E.g. a layout with every view but txtTitle yields "Missing required view with ID: txtTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cutom_layout_nested_category layout, whose root is a RippleView holding an image view,
 * a bold custom text view and a view with the ripple id. The inflate overloads build the tree and
 * call bind. bind checks the three ids in order and throws a NullPointerException for the first
 * one absent; otherwise it wraps the views in a binding whose fields are all final.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.andexert.library.RippleView;

public final class CutomLayoutNestedCategoryBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final ImageView ivSubcategory;

  @NonNull
  public final TextViewCustomBold listItemShoppingTvTitle;

  /**
   * View.findViewById checks the view it is called on before its children. So if the root
   * RippleView has the ripple id, this field and getRoot() are the same object.
   */
  @NonNull
  public final RippleView ripple;

  private CutomLayoutNestedCategoryBinding(@NonNull RippleView rootView,
      @NonNull ImageView ivSubcategory, @NonNull TextViewCustomBold listItemShoppingTvTitle,
      @NonNull RippleView ripple) {
    this.rootView = rootView;
    this.ivSubcategory = ivSubcategory;
    this.listItemShoppingTvTitle = listItemShoppingTvTitle;
    this.ripple = ripple;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static CutomLayoutNestedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root element are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutomLayoutNestedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the RippleView root is what gets bound. When attaching
    // is requested it is done by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cutom_layout_nested_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutomLayoutNestedCategoryBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one can be reported.
    String missingId;
    // Each lookup that returns null breaks to the throw after this block; the return is reached
    // only when all three are present.
    missingId: {
      missingId = "ivSubcategory";
      ImageView ivSubcategory = rootView.findViewById(R.id.ivSubcategory);
      if (ivSubcategory == null) {
        break missingId;
      }

      missingId = "listItemShoppingTvTitle";
      TextViewCustomBold listItemShoppingTvTitle = rootView.findViewById(R.id.list_item_shopping_tv_title);
      if (listItemShoppingTvTitle == null) {
        break missingId;
      }

      missingId = "ripple";
      RippleView ripple = rootView.findViewById(R.id.ripple);
      if (ripple == null) {
        break missingId;
      }

      // The cast requires a RippleView as the layout's root element; any other type raises
      // ClassCastException.
      return new CutomLayoutNestedCategoryBinding((RippleView) rootView, ivSubcategory,
          listItemShoppingTvTitle, ripple);
    }
    // The message uses the field name. For example, a missing title gives "Missing required view
    // with ID: listItemShoppingTvTitle" even though the resource id is
    // list_item_shopping_tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

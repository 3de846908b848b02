/*
 * Wraps the list_item_shopping layout, whose root is a RippleView, exposing four required
 * children: an ImageView, a RelativeLayout, a TextViewCustomBold and a second RippleView under id
 * more. inflate builds and optionally attaches the tree, then delegates to bind. bind looks each
 * child up in turn and only constructs the binding once all four are present.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.andexert.library.RippleView;

public final class ListItemShoppingBinding implements ViewBinding {
  private final RippleView rootView;

  public final ImageView listItemShoppingImageThumb;

  public final RelativeLayout listItemShoppingLayout;

  public final TextViewCustomBold listItemShoppingTvTitle;

  /**
   * Found by id, so it is a different object from rootView unless the root itself carries the id
   * more, in which case findViewById returns the root.
   */
  public final RippleView more;

  private ListItemShoppingBinding(RippleView rootView,
      ImageView listItemShoppingImageThumb,
      RelativeLayout listItemShoppingLayout,
      TextViewCustomBold listItemShoppingTvTitle, RippleView more) {
    this.rootView = rootView;
    this.listItemShoppingImageThumb = listItemShoppingImageThumb;
    this.listItemShoppingLayout = listItemShoppingLayout;
    this.listItemShoppingTvTitle = listItemShoppingTvTitle;
    this.more = more;
  }

  @Override
  public RippleView getRoot() {
    return rootView;
  }

  public static ListItemShoppingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to LayoutInflater. Attachment, when requested, happens through
   * parent.addView, which throws NullPointerException on a null parent.
   */
  public static ListItemShoppingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view stops the lookups at that point. For example, without
   * list_item_shopping_tv_title the first two lookups succeed and the exception names
   * listItemShoppingTvTitle, so more is never checked.
   */
  public static ListItemShoppingBinding bind(View rootView) {
    String id;
    missingId: {
      id = "listItemShoppingImageThumb";
      ImageView listItemShoppingImageThumb = rootView.findViewById(R.id.list_item_shopping_image_thumb);
      if (listItemShoppingImageThumb == null) {
        break missingId;
      }

      id = "listItemShoppingLayout";
      RelativeLayout listItemShoppingLayout = rootView.findViewById(R.id.list_item_shopping_layout);
      if (listItemShoppingLayout == null) {
        break missingId;
      }

      id = "listItemShoppingTvTitle";
      TextViewCustomBold listItemShoppingTvTitle = rootView.findViewById(R.id.list_item_shopping_tv_title);
      if (listItemShoppingTvTitle == null) {
        break missingId;
      }

      id = "more";
      RippleView more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      // The root must be a RippleView; any other type throws ClassCastException here.
      return new ListItemShoppingBinding((RippleView) rootView, listItemShoppingImageThumb,
          listItemShoppingLayout, listItemShoppingTvTitle, more);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

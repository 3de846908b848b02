/*
 * Provides typed access to the three children of the list_item_image_slider layout: an ImageView,
 * a TextViewCustomBold and an ExoPlayer PlayerView, all under a RelativeLayout root. inflate
 * produces the view tree and passes it to bind. bind checks the children in order and either
 * returns a full binding or throws NullPointerException naming the first absent id.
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

import com.google.android.exoplayer2.ui.PlayerView;

public final class ListItemImageSliderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView listItemShoppingImageThumb;

  public final TextViewCustomBold listItemShoppingNow;

  /**
   * Holds only the PlayerView reference. Nothing here attaches a player to it.
   */
  public final PlayerView playerView;

  private ListItemImageSliderBinding(RelativeLayout rootView,
      ImageView listItemShoppingImageThumb,
      TextViewCustomBold listItemShoppingNow, PlayerView playerView) {
    this.rootView = rootView;
    this.listItemShoppingImageThumb = listItemShoppingImageThumb;
    this.listItemShoppingNow = listItemShoppingNow;
    this.playerView = playerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListItemImageSliderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches the root itself; when attachToParent is true the root is added
   * to parent afterwards, which then must not be null.
   */
  public static ListItemImageSliderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run thumb, then the bold text view, then playerView. For example, a layout with both
   * earlier ids but no playerView throws with the message ending in playerView.
   */
  public static ListItemImageSliderBinding bind(View rootView) {
    String id;
    missingId: {
      id = "listItemShoppingImageThumb";
      ImageView listItemShoppingImageThumb = rootView.findViewById(R.id.list_item_shopping_image_thumb);
      if (listItemShoppingImageThumb == null) {
        break missingId;
      }

      id = "listItemShoppingNow";
      TextViewCustomBold listItemShoppingNow = rootView.findViewById(R.id.list_item_shopping_now);
      if (listItemShoppingNow == null) {
        break missingId;
      }

      id = "playerView";
      PlayerView playerView = rootView.findViewById(R.id.playerView);
      if (playerView == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and throws ClassCastException for any other type.
      return new ListItemImageSliderBinding((RelativeLayout) rootView, listItemShoppingImageThumb,
          listItemShoppingNow, playerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

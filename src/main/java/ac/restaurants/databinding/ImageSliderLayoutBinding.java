/*
 * Wraps the image_slider_layout view tree and keeps direct references to three of its views so
 * callers need no repeated lookups. Either inflate overload builds the tree and hands its root to
 * bind, which finds each view by id in a fixed order and builds the instance. bind can also wrap a
 * tree that was inflated elsewhere. All fields are final, so an instance stays tied to the tree it
 * was built from.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerView;

  @NonNull
  public final RecyclerView rvSlider;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  private ImageSliderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerView, @NonNull RecyclerView rvSlider,
      @NonNull LinearLayout viewPagerCountDots) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.rvSlider = rvSlider;
    this.viewPagerCountDots = viewPagerCountDots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, because passing true here would make inflate return the
    // parent rather than the layout's own root.
    View root = inflater.inflate(R.layout.image_slider_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      RelativeLayout bannerView = (RelativeLayout) rootView.findViewById(R.id.banner_view);
      if (bannerView == null) {
        missingId = "bannerView";
        break missingId;
      }
      RecyclerView rvSlider = (RecyclerView) rootView.findViewById(R.id.rvSlider);
      if (rvSlider == null) {
        missingId = "rvSlider";
        break missingId;
      }
      LinearLayout viewPagerCountDots = (LinearLayout) rootView.findViewById(R.id.viewPagerCountDots);
      if (viewPagerCountDots == null) {
        missingId = "viewPagerCountDots";
        break missingId;
      }
      return new ImageSliderLayoutBinding((RelativeLayout) rootView, bannerView, rvSlider,
          viewPagerCountDots);
    }
    // Reached only through a break. The message names the field, not the resource id: a missing
    // banner_view yields "Missing required view with ID: bannerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the single ImageView inside the custom_social_media layout, whose root is
 * a LinearLayout. Every inflation path ends in bind, which throws a NullPointerException when the
 * image view is absent.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CustomSocialMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSocial;

  private CustomSocialMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSocial) {
    this.rootView = rootView;
    this.ivSocial = ivSocial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the root is returned; attaching happens below only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.custom_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSocialMediaBinding bind(@NonNull View rootView) {
    // Set to the field name before the lookup, so the exception message can say which view was not
    // found.
    String missingId;
    missingId: {
      missingId = "ivSocial";
      ImageView ivSocial = rootView.findViewById(R.id.ivSocial);
      if (ivSocial == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a LinearLayout.
      return new CustomSocialMediaBinding((LinearLayout) rootView, ivSocial);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

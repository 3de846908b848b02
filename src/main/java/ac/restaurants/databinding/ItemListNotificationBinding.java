/*
 * Inflates or wraps the item_list_notification layout and exposes its ImageView and two custom
 * text views as final fields. Instances are built only by bind. inflate creates the tree, then
 * bind resolves the three ids in order. It either returns a fully filled instance or throws,
 * naming the first id it could not find.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemListNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextViewCustom notificationCoverDate;

  @NonNull
  public final TextViewCustom notificationCoverName;

  private ItemListNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView5, @NonNull TextViewCustom notificationCoverDate,
      @NonNull TextViewCustom notificationCoverName) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.notificationCoverDate = notificationCoverDate;
    this.notificationCoverName = notificationCoverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root. Whoever adds the
    // view later supplies them, or the container's defaults apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_notification, parent, false);
    if (attachToParent) {
      // Attaching here, rather than through the inflater, keeps root pointing at the layout's own
      // root so that bind searches the right tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNotificationBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // If a view with this id exists but is not an ImageView, the cast throws ClassCastException
      // before the null check runs.
      ImageView imageView5 = (ImageView) rootView.findViewById(R.id.imageView5);
      if (imageView5 == null) {
        missingId = "imageView5";
        break missingId;
      }
      TextViewCustom notificationCoverDate = (TextViewCustom) rootView.findViewById(R.id.notification_cover_date);
      if (notificationCoverDate == null) {
        missingId = "notificationCoverDate";
        break missingId;
      }
      TextViewCustom notificationCoverName = (TextViewCustom) rootView.findViewById(R.id.notification_cover_name);
      if (notificationCoverName == null) {
        missingId = "notificationCoverName";
        break missingId;
      }
      return new ItemListNotificationBinding((LinearLayout) rootView, imageView5, notificationCoverDate,
          notificationCoverName);
    }
    // Example: a layout that has imageView5 and notification_cover_date but lacks
    // notification_cover_name fails with "Missing required view with ID: notificationCoverName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

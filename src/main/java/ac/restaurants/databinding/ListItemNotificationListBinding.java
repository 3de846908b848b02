/*
 * Binds the list_item_notification_list layout, a FrameLayout root holding an ImageView, three
 * TextViewCustom children and two RelativeLayouts named viewBackground and viewForeground. inflate
 * turns the layout into a view tree and forwards its root to bind. bind looks up the six children
 * by id and refuses to build a partial binding. The first absent view ends the process with a
 * NullPointerException that carries its name.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemNotificationListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView deleteIcon;

  public final TextViewCustom listItemNotificationsListDate;

  public final TextViewCustom listItemNotificationsListMessage;

  public final TextViewCustom listItemNotificationsListTitle;

  /**
   * Looked up separately from viewForeground; bind requires both to exist even though both have
   * the same type.
   */
  public final RelativeLayout viewBackground;

  public final RelativeLayout viewForeground;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ListItemNotificationListBinding(FrameLayout rootView,
      ImageView deleteIcon, TextViewCustom listItemNotificationsListDate,
      TextViewCustom listItemNotificationsListMessage,
      TextViewCustom listItemNotificationsListTitle,
      RelativeLayout viewBackground, RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.listItemNotificationsListDate = listItemNotificationsListDate;
    this.listItemNotificationsListMessage = listItemNotificationsListMessage;
    this.listItemNotificationsListTitle = listItemNotificationsListTitle;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes of the root element are ignored and the result is
   * detached.
   */
  public static ListItemNotificationListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand, so the returned binding always wraps the
   * layout's own FrameLayout. A null parent combined with attachToParent true fails at addView.
   */
  public static ListItemNotificationListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its name in id, and a null result breaks to the throw. Example: if
   * view_background is missing, the icon and three text views are found, the fifth check breaks,
   * and the message ends with viewBackground.
   */
  public static ListItemNotificationListBinding bind(View rootView) {
    String id;
    missingId: {
      id = "deleteIcon";
      // The exception text uses the camelCase name stored in id, while the layout uses the
      // snake_case resource name (delete_icon here). Search the layout for the latter.
      ImageView deleteIcon = rootView.findViewById(R.id.delete_icon);
      if (deleteIcon == null) {
        break missingId;
      }

      id = "listItemNotificationsListDate";
      TextViewCustom listItemNotificationsListDate = rootView.findViewById(R.id.list_item_notifications_list_date);
      if (listItemNotificationsListDate == null) {
        break missingId;
      }

      id = "listItemNotificationsListMessage";
      TextViewCustom listItemNotificationsListMessage = rootView.findViewById(R.id.list_item_notifications_list_message);
      if (listItemNotificationsListMessage == null) {
        break missingId;
      }

      id = "listItemNotificationsListTitle";
      TextViewCustom listItemNotificationsListTitle = rootView.findViewById(R.id.list_item_notifications_list_title);
      if (listItemNotificationsListTitle == null) {
        break missingId;
      }

      id = "viewBackground";
      RelativeLayout viewBackground = rootView.findViewById(R.id.view_background);
      if (viewBackground == null) {
        break missingId;
      }

      id = "viewForeground";
      RelativeLayout viewForeground = rootView.findViewById(R.id.view_foreground);
      if (viewForeground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ListItemNotificationListBinding((FrameLayout) rootView, deleteIcon,
          listItemNotificationsListDate, listItemNotificationsListMessage,
          listItemNotificationsListTitle, viewBackground, viewForeground);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

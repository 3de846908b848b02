/*
 * Holds typed references to the six child views of the list_item_history_reorder layout under a
 * LinearLayout root. inflate builds the tree without letting LayoutInflater attach it, adds it to
 * the parent itself when asked, and then calls bind. bind resolves each child by id in a fixed
 * order. It either returns a complete binding or throws, naming the first view it could not find,
 * so callers never see a null field.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemHistoryReorderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is whatever view bind received, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView listItemHistoryClear;

  public final TextViewCustomBold listItemHistoryDateTime;

  public final TextViewCustomBold listItemHistoryName;

  public final TextViewCustomBold listItemHistoryTotal;

  public final TextViewCustomBold listItemHistoryView;

  public final LinearLayout listItemLayout;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ListItemHistoryReorderBinding(LinearLayout rootView,
      ImageView listItemHistoryClear,
      TextViewCustomBold listItemHistoryDateTime,
      TextViewCustomBold listItemHistoryName,
      TextViewCustomBold listItemHistoryTotal,
      TextViewCustomBold listItemHistoryView, LinearLayout listItemLayout) {
    this.rootView = rootView;
    this.listItemHistoryClear = listItemHistoryClear;
    this.listItemHistoryDateTime = listItemHistoryDateTime;
    this.listItemHistoryName = listItemHistoryName;
    this.listItemHistoryTotal = listItemHistoryTotal;
    this.listItemHistoryView = listItemHistoryView;
    this.listItemLayout = listItemLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false. The root's layout_
   * attributes are then dropped and the view is not attached anywhere.
   */
  public static ListItemHistoryReorderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws NullPointerException. A parent with
   * false is used only to generate layout params for the root.
   */
  public static ListItemHistoryReorderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_history_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so that a break leaves it naming the missing view. Example: if
   * list_item_history_total is absent, the clear, date-time and name lookups succeed and the
   * exception ends with listItemHistoryTotal.
   */
  public static ListItemHistoryReorderBinding bind(View rootView) {
    String id;
    missingId: {
      id = "listItemHistoryClear";
      ImageView listItemHistoryClear = rootView.findViewById(R.id.list_item_history_clear);
      if (listItemHistoryClear == null) {
        break missingId;
      }

      id = "listItemHistoryDateTime";
      TextViewCustomBold listItemHistoryDateTime = rootView.findViewById(R.id.list_item_history_date_time);
      if (listItemHistoryDateTime == null) {
        break missingId;
      }

      id = "listItemHistoryName";
      TextViewCustomBold listItemHistoryName = rootView.findViewById(R.id.list_item_history_name);
      if (listItemHistoryName == null) {
        break missingId;
      }

      id = "listItemHistoryTotal";
      TextViewCustomBold listItemHistoryTotal = rootView.findViewById(R.id.list_item_history_total);
      if (listItemHistoryTotal == null) {
        break missingId;
      }

      id = "listItemHistoryView";
      TextViewCustomBold listItemHistoryView = rootView.findViewById(R.id.list_item_history_view);
      if (listItemHistoryView == null) {
        break missingId;
      }

      id = "listItemLayout";
      LinearLayout listItemLayout = rootView.findViewById(R.id.list_item_layout);
      if (listItemLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six children
      // were found.
      return new ListItemHistoryReorderBinding((LinearLayout) rootView, listItemHistoryClear,
          listItemHistoryDateTime, listItemHistoryName, listItemHistoryTotal, listItemHistoryView,
          listItemLayout);
    }
    // Only reachable by breaking out of missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

/*
 * Binds the item_avaibility layout. inflate builds the view tree from that resource and passes its
 * root to bind, which finds four views by id and stores them in public final fields beside the
 * root. bind fails on the first id it cannot find, so a returned instance never holds a null view
 * reference.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemAvaibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llavailtwodata;

  @NonNull
  public final TextViewCustomBold tvAvail1;

  @NonNull
  public final TextViewCustom tvAvailtime;

  @NonNull
  public final TextViewCustomBold tvToday;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemAvaibilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llavailtwodata, @NonNull TextViewCustomBold tvAvail1,
      @NonNull TextViewCustom tvAvailtime, @NonNull TextViewCustomBold tvToday) {
    this.rootView = rootView;
    this.llavailtwodata = llavailtwodata;
    this.tvAvail1 = tvAvail1;
    this.tvAvailtime = tvAvailtime;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvaibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvaibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value. The optional attach
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_avaibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvaibilityBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records the field name and breaks to the throw after this block, skipping
    // the remaining lookups. On success the method returns from inside the block.
    missingId: {
      LinearLayout llavailtwodata = (LinearLayout) rootView.findViewById(R.id.llavailtwodata);
      if (llavailtwodata == null) {
        missingId = "llavailtwodata";
        break missingId;
      }
      TextViewCustomBold tvAvail1 = (TextViewCustomBold) rootView.findViewById(R.id.tvAvail1);
      if (tvAvail1 == null) {
        missingId = "tvAvail1";
        break missingId;
      }
      TextViewCustom tvAvailtime = (TextViewCustom) rootView.findViewById(R.id.tvAvailtime);
      if (tvAvailtime == null) {
        missingId = "tvAvailtime";
        break missingId;
      }
      TextViewCustomBold tvToday = (TextViewCustomBold) rootView.findViewById(R.id.tvToday);
      if (tvToday == null) {
        missingId = "tvToday";
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout. Passing bind a root of any other class
      // throws ClassCastException here, even when all four views were found.
      return new ItemAvaibilityBinding((LinearLayout) rootView, llavailtwodata, tvAvail1, tvAvailtime,
          tvToday);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

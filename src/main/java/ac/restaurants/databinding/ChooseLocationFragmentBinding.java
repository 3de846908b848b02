/*
 * Holds typed references to the views of the choose_location_fragment layout: a floating action
 * button, a custom text view, a map view, a recycler view, a check box and a linear layout. Both
 * inflate overloads build the view tree and hand its root to bind. bind can also take a tree
 * inflated elsewhere; it looks up each child by id in a fixed order and passes them all to the
 * private constructor. The finished object only stores these views and returns the root; it keeps
 * no other state.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ChooseLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton chooseLocFragmentAddLoc;

  @NonNull
  public final TextViewCustom chooseLocFragmentAddNewLoc;

  @NonNull
  public final MapView chooseLocationMapView;

  @NonNull
  public final RecyclerView chooseLocationRv;

  @NonNull
  public final CheckBox chooseLocationShareCurLoc;

  @NonNull
  public final LinearLayout chooseLocationShareCurLocLin;

  /**
   * Private, so instances come only from bind, which has already rejected any null child.
   */
  private ChooseLocationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton chooseLocFragmentAddLoc,
      @NonNull TextViewCustom chooseLocFragmentAddNewLoc, @NonNull MapView chooseLocationMapView,
      @NonNull RecyclerView chooseLocationRv, @NonNull CheckBox chooseLocationShareCurLoc,
      @NonNull LinearLayout chooseLocationShareCurLocLin) {
    this.rootView = rootView;
    this.chooseLocFragmentAddLoc = chooseLocFragmentAddLoc;
    this.chooseLocFragmentAddNewLoc = chooseLocFragmentAddNewLoc;
    this.chooseLocationMapView = chooseLocationMapView;
    this.chooseLocationRv = chooseLocationRv;
    this.chooseLocationShareCurLoc = chooseLocationShareCurLoc;
    this.chooseLocationShareCurLocLin = chooseLocationShareCurLocLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters against, so layout
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches. The parent only lets the inflater build fitting layout
    // parameters. Attaching through the inflater would make it return the parent instead of the
    // layout root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.choose_location_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLocationFragmentBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one can be reported.
    String missingId;
    // Labelled block: each failed lookup breaks out to the throw below, with missingId naming that
    // view. Reaching the return means all six views were found.
    missingId: {
      missingId = "chooseLocFragmentAddLoc";
      FloatingActionButton chooseLocFragmentAddLoc = rootView.findViewById(R.id.choose_loc_fragment_add_loc);
      if (chooseLocFragmentAddLoc == null) {
        break missingId;
      }

      missingId = "chooseLocFragmentAddNewLoc";
      TextViewCustom chooseLocFragmentAddNewLoc = rootView.findViewById(R.id.choose_loc_fragment_add_new_loc);
      if (chooseLocFragmentAddNewLoc == null) {
        break missingId;
      }

      missingId = "chooseLocationMapView";
      MapView chooseLocationMapView = rootView.findViewById(R.id.choose_location_mapView);
      if (chooseLocationMapView == null) {
        break missingId;
      }

      missingId = "chooseLocationRv";
      RecyclerView chooseLocationRv = rootView.findViewById(R.id.choose_location_rv);
      if (chooseLocationRv == null) {
        break missingId;
      }

      missingId = "chooseLocationShareCurLoc";
      CheckBox chooseLocationShareCurLoc = rootView.findViewById(R.id.choose_location_share_cur_loc);
      if (chooseLocationShareCurLoc == null) {
        break missingId;
      }

      missingId = "chooseLocationShareCurLocLin";
      LinearLayout chooseLocationShareCurLocLin = rootView.findViewById(R.id.choose_location_share_cur_loc_lin);
      if (chooseLocationShareCurLocLin == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a RelativeLayout; any other root type
      // raises ClassCastException here.
      return new ChooseLocationFragmentBinding((RelativeLayout) rootView, chooseLocFragmentAddLoc,
          chooseLocFragmentAddNewLoc, chooseLocationMapView, chooseLocationRv,
          chooseLocationShareCurLoc, chooseLocationShareCurLocLin);
    }
    // Only the first missing view in lookup order is reported, by its field name rather than its
    // resource id. For example, a layout without the map view yields "Missing required view with
    // ID: chooseLocationMapView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

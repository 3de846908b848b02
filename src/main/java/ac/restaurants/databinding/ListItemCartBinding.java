/*
 * Gives typed, ready-made access to the sixteen child views of the list_item_cart layout, whose
 * root is a CardView. The only way to get an instance is through the static methods. inflate
 * builds the view tree from the layout and passes its root to bind. bind looks up every child by
 * id, stops at the first one that is absent, and hands the root and all children to the private
 * constructor. The fields are final and set once, so a binding stays tied to the single view tree
 * it was built from.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ListItemCartBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the view it receives to
   * CardView.
   */
  private final CardView rootView;

  /**
   * Found by id below the root. findViewById also matches the view it is called on, so if the root
   * itself carried this id, this field and rootView would hold the same object.
   */
  public final CardView cvRoot;

  public final LinearLayout linearPlusMinus;

  public final LinearLayout linearRemove;

  public final ImageView listItemCartIvMince;

  public final ImageView listItemCartIvPlus;

  /**
   * Unlike the other Iv fields this one is an AppCompatTextView. The local in bind must match the
   * class the layout declares for that id, or the assignment there fails.
   */
  public final AppCompatTextView listItemCartIvRemove;

  public final LinearLayout listItemCartLayout;

  public final ProgressBar listItemCartProgressM;

  public final ProgressBar listItemCartProgressP;

  public final ProgressBar listItemCartProgressR;

  public final ImageView listItemCartThumb;

  public final TextViewCustomBold listItemCartTvCartDateSlot;

  public final TextViewCustom listItemCartTvCartName;

  public final TextViewCustomBold listItemCartTvCartPrice;

  public final TextViewCustom listItemCartTvCounter;

  public final LinearLayout listItemIvThumb;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ListItemCartBinding(CardView rootView, CardView cvRoot,
      LinearLayout linearPlusMinus, LinearLayout linearRemove,
      ImageView listItemCartIvMince, ImageView listItemCartIvPlus,
      AppCompatTextView listItemCartIvRemove, LinearLayout listItemCartLayout,
      ProgressBar listItemCartProgressM, ProgressBar listItemCartProgressP,
      ProgressBar listItemCartProgressR, ImageView listItemCartThumb,
      TextViewCustomBold listItemCartTvCartDateSlot,
      TextViewCustom listItemCartTvCartName,
      TextViewCustomBold listItemCartTvCartPrice,
      TextViewCustom listItemCartTvCounter, LinearLayout listItemIvThumb) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.linearPlusMinus = linearPlusMinus;
    this.linearRemove = linearRemove;
    this.listItemCartIvMince = listItemCartIvMince;
    this.listItemCartIvPlus = listItemCartIvPlus;
    this.listItemCartIvRemove = listItemCartIvRemove;
    this.listItemCartLayout = listItemCartLayout;
    this.listItemCartProgressM = listItemCartProgressM;
    this.listItemCartProgressP = listItemCartProgressP;
    this.listItemCartProgressR = listItemCartProgressR;
    this.listItemCartThumb = listItemCartThumb;
    this.listItemCartTvCartDateSlot = listItemCartTvCartDateSlot;
    this.listItemCartTvCartName = listItemCartTvCartName;
    this.listItemCartTvCartPrice = listItemCartTvCartPrice;
    this.listItemCartTvCounter = listItemCartTvCounter;
    this.listItemIvThumb = listItemIvThumb;
  }

  /**
   * Returns the same view object that was passed to bind. This is the view a caller places on
   * screen.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root element
   * and the root is left detached.
   */
  public static ListItemCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater and attaches by hand, so the call returns the layout's
   * own root rather than the parent. Passing a parent with attachToParent false still lets the
   * root's layout params be built for that parent type. With attachToParent true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  public static ListItemCartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the view's name in id before the lookup. A failed check breaks out of the
   * missingId block, skips the return and reaches the throw with id naming the view that was
   * absent. Lookups run in field order, so only the first gap is reported. Example: a layout
   * lacking only list_item_cart_iv_plus passes four checks, breaks at the fifth, and throws
   * "Missing required view with ID: listItemCartIvPlus".
   */
  public static ListItemCartBinding bind(View rootView) {
    String id;
    missingId: {
      id = "cvRoot";
      // findViewById is generic and casts to the declared local type on assignment. A view of
      // another class under this id therefore throws ClassCastException, not the
      // NullPointerException below.
      CardView cvRoot = rootView.findViewById(R.id.cvRoot);
      if (cvRoot == null) {
        break missingId;
      }

      id = "linearPlusMinus";
      LinearLayout linearPlusMinus = rootView.findViewById(R.id.linearPlusMinus);
      if (linearPlusMinus == null) {
        break missingId;
      }

      id = "linearRemove";
      LinearLayout linearRemove = rootView.findViewById(R.id.linearRemove);
      if (linearRemove == null) {
        break missingId;
      }

      id = "listItemCartIvMince";
      ImageView listItemCartIvMince = rootView.findViewById(R.id.list_item_cart_iv_mince);
      if (listItemCartIvMince == null) {
        break missingId;
      }

      id = "listItemCartIvPlus";
      ImageView listItemCartIvPlus = rootView.findViewById(R.id.list_item_cart_iv_plus);
      if (listItemCartIvPlus == null) {
        break missingId;
      }

      id = "listItemCartIvRemove";
      AppCompatTextView listItemCartIvRemove = rootView.findViewById(R.id.list_item_cart_iv_remove);
      if (listItemCartIvRemove == null) {
        break missingId;
      }

      id = "listItemCartLayout";
      LinearLayout listItemCartLayout = rootView.findViewById(R.id.list_item_cart_layout);
      if (listItemCartLayout == null) {
        break missingId;
      }

      id = "listItemCartProgressM";
      ProgressBar listItemCartProgressM = rootView.findViewById(R.id.list_item_cart_progress_m);
      if (listItemCartProgressM == null) {
        break missingId;
      }

      id = "listItemCartProgressP";
      ProgressBar listItemCartProgressP = rootView.findViewById(R.id.list_item_cart_progress_p);
      if (listItemCartProgressP == null) {
        break missingId;
      }

      id = "listItemCartProgressR";
      ProgressBar listItemCartProgressR = rootView.findViewById(R.id.list_item_cart_progress_r);
      if (listItemCartProgressR == null) {
        break missingId;
      }

      id = "listItemCartThumb";
      ImageView listItemCartThumb = rootView.findViewById(R.id.list_item_cart_thumb);
      if (listItemCartThumb == null) {
        break missingId;
      }

      id = "listItemCartTvCartDateSlot";
      TextViewCustomBold listItemCartTvCartDateSlot = rootView.findViewById(R.id.list_item_cart_tv_cart_date_slot);
      if (listItemCartTvCartDateSlot == null) {
        break missingId;
      }

      id = "listItemCartTvCartName";
      TextViewCustom listItemCartTvCartName = rootView.findViewById(R.id.list_item_cart_tv_cart_name);
      if (listItemCartTvCartName == null) {
        break missingId;
      }

      id = "listItemCartTvCartPrice";
      TextViewCustomBold listItemCartTvCartPrice = rootView.findViewById(R.id.list_item_cart_tv_cart_price);
      if (listItemCartTvCartPrice == null) {
        break missingId;
      }

      id = "listItemCartTvCounter";
      TextViewCustom listItemCartTvCounter = rootView.findViewById(R.id.list_item_cart_tv_counter);
      if (listItemCartTvCounter == null) {
        break missingId;
      }

      id = "listItemIvThumb";
      LinearLayout listItemIvThumb = rootView.findViewById(R.id.list_item_iv_thumb);
      if (listItemIvThumb == null) {
        break missingId;
      }

      // Needs the view passed to bind to be a CardView. Any other root fails here with
      // ClassCastException even after all sixteen lookups succeeded.
      return new ListItemCartBinding((CardView) rootView, cvRoot, linearPlusMinus, linearRemove,
          listItemCartIvMince, listItemCartIvPlus, listItemCartIvRemove, listItemCartLayout,
          listItemCartProgressM, listItemCartProgressP, listItemCartProgressR, listItemCartThumb,
          listItemCartTvCartDateSlot, listItemCartTvCartName, listItemCartTvCartPrice,
          listItemCartTvCounter, listItemIvThumb);
    }
    // Reached only through a break. The message joins the fixed prefix with the last name stored
    // in id.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

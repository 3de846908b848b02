/*
 * Holds typed references to the views of the list_item_wish_list layout, so a row can reach its
 * children without repeated lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up each child by resource id in a fixed order and passes them all to the
 * private constructor. The object keeps no state beyond these final references. If any child is
 * absent, bind throws instead of returning a partly filled binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Every public field is non-null once an instance exists, because bind refuses to build the object
 * when any lookup fails, so readers need no null checks.
 */
public final class ListItemWishListBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cvRoot;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView listItemCartIvMince;

  @NonNull
  public final ImageView listItemCartIvPlus;

  /**
   * The layout must hold an AppCompatTextView, or a subclass, under this id. Any other widget type
   * there makes bind fail with ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final AppCompatTextView listItemCartIvRemove;

  @NonNull
  public final LinearLayout listItemCartLayout;

  /**
   * The three progress bars are bound separately and checked in the order M, P, R. If several are
   * absent, only listItemCartProgressM is reported.
   */
  @NonNull
  public final ProgressBar listItemCartProgressM;

  @NonNull
  public final ProgressBar listItemCartProgressP;

  @NonNull
  public final ProgressBar listItemCartProgressR;

  @NonNull
  public final ImageView listItemCartThumb;

  @NonNull
  public final TextViewCustom listItemCartTvCartName;

  @NonNull
  public final TextViewCustomBold listItemCartTvCartPrice;

  @NonNull
  public final TextViewCustom listItemCartTvCounter;

  @NonNull
  public final LinearLayout listItemIvThumb;

  @NonNull
  public final TextViewCustomBold listItemSubTvSpecialPrice;

  @NonNull
  public final TextViewCustom txtAvalableQty;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. It stores the references
   * exactly as passed and checks none of them.
   */
  private ListItemWishListBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull LinearLayout cvRoot, @NonNull ImageView ivCart,
      @NonNull ImageView listItemCartIvMince, @NonNull ImageView listItemCartIvPlus,
      @NonNull AppCompatTextView listItemCartIvRemove, @NonNull LinearLayout listItemCartLayout,
      @NonNull ProgressBar listItemCartProgressM, @NonNull ProgressBar listItemCartProgressP,
      @NonNull ProgressBar listItemCartProgressR, @NonNull ImageView listItemCartThumb,
      @NonNull TextViewCustom listItemCartTvCartName,
      @NonNull TextViewCustomBold listItemCartTvCartPrice,
      @NonNull TextViewCustom listItemCartTvCounter, @NonNull LinearLayout listItemIvThumb,
      @NonNull TextViewCustomBold listItemSubTvSpecialPrice, @NonNull TextViewCustom txtAvalableQty) {
    this.rootView = rootView;
    this.card = card;
    this.cvRoot = cvRoot;
    this.ivCart = ivCart;
    this.listItemCartIvMince = listItemCartIvMince;
    this.listItemCartIvPlus = listItemCartIvPlus;
    this.listItemCartIvRemove = listItemCartIvRemove;
    this.listItemCartLayout = listItemCartLayout;
    this.listItemCartProgressM = listItemCartProgressM;
    this.listItemCartProgressP = listItemCartProgressP;
    this.listItemCartProgressR = listItemCartProgressR;
    this.listItemCartThumb = listItemCartThumb;
    this.listItemCartTvCartName = listItemCartTvCartName;
    this.listItemCartTvCartPrice = listItemCartTvCartPrice;
    this.listItemCartTvCounter = listItemCartTvCounter;
    this.listItemIvThumb = listItemIvThumb;
    this.listItemSubTvSpecialPrice = listItemSubTvSpecialPrice;
    this.txtAvalableQty = txtAvalableQty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container. Use the three-argument overload when the row will sit inside a ViewGroup.
   */
  @NonNull
  public static ListItemWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root's layout attributes resolve against it, but
   * the inflater is always told not to attach. Attaching is done separately by addView, so the
   * returned root is the row itself rather than the parent.
   */
  @NonNull
  public static ListItemWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_wish_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in declaration order. rootView must be this
   * layout's CardView root, because the final cast throws ClassCastException for any other view
   * type.
   */
  @NonNull
  public static ListItemWishListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labeled block: a failed lookup records its field name and breaks out, skipping the return
    // and landing on the throw. The label and the String can share the name missingId because Java
    // keeps labels in their own namespace.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        missingId = "card";
        break missingId;
      }

      id = R.id.cvRoot;
      LinearLayout cvRoot = rootView.findViewById(id);
      if (cvRoot == null) {
        missingId = "cvRoot";
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        missingId = "ivCart";
        break missingId;
      }

      // Reported names are field names, not resource names. If list_item_cart_iv_mince is absent,
      // the message reads Missing required view with ID: listItemCartIvMince.
      id = R.id.list_item_cart_iv_mince;
      ImageView listItemCartIvMince = rootView.findViewById(id);
      if (listItemCartIvMince == null) {
        missingId = "listItemCartIvMince";
        break missingId;
      }

      id = R.id.list_item_cart_iv_plus;
      ImageView listItemCartIvPlus = rootView.findViewById(id);
      if (listItemCartIvPlus == null) {
        missingId = "listItemCartIvPlus";
        break missingId;
      }

      id = R.id.list_item_cart_iv_remove;
      AppCompatTextView listItemCartIvRemove = rootView.findViewById(id);
      if (listItemCartIvRemove == null) {
        missingId = "listItemCartIvRemove";
        break missingId;
      }

      id = R.id.list_item_cart_layout;
      LinearLayout listItemCartLayout = rootView.findViewById(id);
      if (listItemCartLayout == null) {
        missingId = "listItemCartLayout";
        break missingId;
      }

      id = R.id.list_item_cart_progress_m;
      ProgressBar listItemCartProgressM = rootView.findViewById(id);
      if (listItemCartProgressM == null) {
        missingId = "listItemCartProgressM";
        break missingId;
      }

      id = R.id.list_item_cart_progress_p;
      ProgressBar listItemCartProgressP = rootView.findViewById(id);
      if (listItemCartProgressP == null) {
        missingId = "listItemCartProgressP";
        break missingId;
      }

      id = R.id.list_item_cart_progress_r;
      ProgressBar listItemCartProgressR = rootView.findViewById(id);
      if (listItemCartProgressR == null) {
        missingId = "listItemCartProgressR";
        break missingId;
      }

      id = R.id.list_item_cart_thumb;
      ImageView listItemCartThumb = rootView.findViewById(id);
      if (listItemCartThumb == null) {
        missingId = "listItemCartThumb";
        break missingId;
      }

      id = R.id.list_item_cart_tv_cart_name;
      TextViewCustom listItemCartTvCartName = rootView.findViewById(id);
      if (listItemCartTvCartName == null) {
        missingId = "listItemCartTvCartName";
        break missingId;
      }

      id = R.id.list_item_cart_tv_cart_price;
      TextViewCustomBold listItemCartTvCartPrice = rootView.findViewById(id);
      if (listItemCartTvCartPrice == null) {
        missingId = "listItemCartTvCartPrice";
        break missingId;
      }

      id = R.id.list_item_cart_tv_counter;
      TextViewCustom listItemCartTvCounter = rootView.findViewById(id);
      if (listItemCartTvCounter == null) {
        missingId = "listItemCartTvCounter";
        break missingId;
      }

      id = R.id.list_item_iv_thumb;
      LinearLayout listItemIvThumb = rootView.findViewById(id);
      if (listItemIvThumb == null) {
        missingId = "listItemIvThumb";
        break missingId;
      }

      id = R.id.list_item_sub_tv_special_price;
      TextViewCustomBold listItemSubTvSpecialPrice = rootView.findViewById(id);
      if (listItemSubTvSpecialPrice == null) {
        missingId = "listItemSubTvSpecialPrice";
        break missingId;
      }

      id = R.id.txtAvalableQty;
      TextViewCustom txtAvalableQty = rootView.findViewById(id);
      if (txtAvalableQty == null) {
        missingId = "txtAvalableQty";
        break missingId;
      }

      // Reached only when all seventeen child lookups returned non-null.
      return new ListItemWishListBinding((CardView) rootView, card, cvRoot, ivCart,
          listItemCartIvMince, listItemCartIvPlus, listItemCartIvRemove, listItemCartLayout,
          listItemCartProgressM, listItemCartProgressP, listItemCartProgressR, listItemCartThumb,
          listItemCartTvCartName, listItemCartTvCartPrice, listItemCartTvCounter, listItemIvThumb,
          listItemSubTvSpecialPrice, txtAvalableQty);
    }
    // Only the first missing view is named, since the lookups after it never run. Fixing one
    // absent id may therefore surface the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

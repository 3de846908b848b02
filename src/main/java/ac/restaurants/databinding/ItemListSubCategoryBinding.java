/*
 * Wraps the item_list_sub_category layout and exposes 24 of its views as public final fields. The
 * fields mix LinearLayouts, a RelativeLayout, ImageViews, a plain TextView, custom text views and
 * RippleViews. inflate turns the resource into a view tree, optionally attaches it, and hands the
 * root to bind. bind resolves every id in the order the fields are declared and throws at the
 * first missing one, naming it. Otherwise it passes all 24 views and the root to the private
 * constructor. Lookups happen once, so callers can read the fields repeatedly without searching
 * the tree again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.andexert.library.RippleView;

public final class ItemListSubCategoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout CartLinear;

  @NonNull
  public final LinearLayout cdMain;

  @NonNull
  public final TextView ivAddtocart;

  @NonNull
  public final ImageView ivEarnpints;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout laySubQuantity;

  @NonNull
  public final LinearLayout linearEarnpoint;

  @NonNull
  public final ImageView listItemSubIvThumb;

  @NonNull
  public final LinearLayout listItemSubLayout;

  @NonNull
  public final TextViewCustom listItemSubTvDesc;

  @NonNull
  public final TextViewCustomBold listItemSubTvPrice;

  @NonNull
  public final TextViewCustomBold listItemSubTvSpecialPrice;

  @NonNull
  public final TextViewCustomBold listItemSubTvTitle;

  @NonNull
  public final TextViewCustomBold listItemSubTvWeight;

  /**
   * The fields llNew, more, rippleFav and rpqtyincreaseDecrease are typed as RippleView from
   * com.andexert.library. The layout must declare those ids with that class, or bind fails at the
   * cast.
   */
  @NonNull
  public final RippleView llNew;

  @NonNull
  public final RippleView more;

  @NonNull
  public final RippleView rippleFav;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RippleView rpqtyincreaseDecrease;

  @NonNull
  public final TextViewCustom txtAvalableQty;

  @NonNull
  public final TextViewCustom txtEarnpoints;

  @NonNull
  public final ImageView txtMinus;

  @NonNull
  public final TextViewCustomBold txtQuantity;

  @NonNull
  public final ImageView txtplus;

  /**
   * Many parameters share a type: five LinearLayouts besides the root, five ImageViews, five
   * TextViewCustomBold and four RippleViews. Swapping two same-typed arguments in the call from
   * bind still compiles but points a field at the wrong view. Keep the argument order in bind
   * aligned with this parameter list.
   */
  private ItemListSubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout CartLinear, @NonNull LinearLayout cdMain,
      @NonNull TextView ivAddtocart, @NonNull ImageView ivEarnpints, @NonNull ImageView ivFav,
      @NonNull LinearLayout laySubQuantity, @NonNull LinearLayout linearEarnpoint,
      @NonNull ImageView listItemSubIvThumb, @NonNull LinearLayout listItemSubLayout,
      @NonNull TextViewCustom listItemSubTvDesc, @NonNull TextViewCustomBold listItemSubTvPrice,
      @NonNull TextViewCustomBold listItemSubTvSpecialPrice,
      @NonNull TextViewCustomBold listItemSubTvTitle,
      @NonNull TextViewCustomBold listItemSubTvWeight, @NonNull RippleView llNew,
      @NonNull RippleView more, @NonNull RippleView rippleFav, @NonNull RelativeLayout rlAmount,
      @NonNull RippleView rpqtyincreaseDecrease, @NonNull TextViewCustom txtAvalableQty,
      @NonNull TextViewCustom txtEarnpoints, @NonNull ImageView txtMinus,
      @NonNull TextViewCustomBold txtQuantity, @NonNull ImageView txtplus) {
    this.rootView = rootView;
    this.CartLinear = CartLinear;
    this.cdMain = cdMain;
    this.ivAddtocart = ivAddtocart;
    this.ivEarnpints = ivEarnpints;
    this.ivFav = ivFav;
    this.laySubQuantity = laySubQuantity;
    this.linearEarnpoint = linearEarnpoint;
    this.listItemSubIvThumb = listItemSubIvThumb;
    this.listItemSubLayout = listItemSubLayout;
    this.listItemSubTvDesc = listItemSubTvDesc;
    this.listItemSubTvPrice = listItemSubTvPrice;
    this.listItemSubTvSpecialPrice = listItemSubTvSpecialPrice;
    this.listItemSubTvTitle = listItemSubTvTitle;
    this.listItemSubTvWeight = listItemSubTvWeight;
    this.llNew = llNew;
    this.more = more;
    this.rippleFav = rippleFav;
    this.rlAmount = rlAmount;
    this.rpqtyincreaseDecrease = rpqtyincreaseDecrease;
    this.txtAvalableQty = txtAvalableQty;
    this.txtEarnpoints = txtEarnpoints;
    this.txtMinus = txtMinus;
    this.txtQuantity = txtQuantity;
    this.txtplus = txtplus;
  }

  /**
   * Returns the exact root bind was given. When inflate attached it to a parent, this is the child
   * that was added, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root. With true, the inflater would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_list_sub_category, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If an id is missing, it throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemListSubCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed check stores the field name and breaks to the throw after this block. Lookups
    // after the first missing id are skipped, so only one name is ever reported.
    missingId: {
      LinearLayout CartLinear = (LinearLayout) rootView.findViewById(R.id.CartLinear);
      if (CartLinear == null) {
        missingId = "CartLinear";
        break missingId;
      }
      LinearLayout cdMain = (LinearLayout) rootView.findViewById(R.id.cdMain);
      if (cdMain == null) {
        missingId = "cdMain";
        break missingId;
      }
      // Looked up as a plain TextView. A view of an unrelated class under this id makes the cast
      // throw ClassCastException before the null check runs.
      TextView ivAddtocart = (TextView) rootView.findViewById(R.id.ivAddtocart);
      if (ivAddtocart == null) {
        missingId = "ivAddtocart";
        break missingId;
      }
      ImageView ivEarnpints = (ImageView) rootView.findViewById(R.id.ivEarnpints);
      if (ivEarnpints == null) {
        missingId = "ivEarnpints";
        break missingId;
      }
      ImageView ivFav = (ImageView) rootView.findViewById(R.id.ivFav);
      if (ivFav == null) {
        missingId = "ivFav";
        break missingId;
      }
      LinearLayout laySubQuantity = (LinearLayout) rootView.findViewById(R.id.laySubQuantity);
      if (laySubQuantity == null) {
        missingId = "laySubQuantity";
        break missingId;
      }
      LinearLayout linearEarnpoint = (LinearLayout) rootView.findViewById(R.id.linearEarnpoint);
      if (linearEarnpoint == null) {
        missingId = "linearEarnpoint";
        break missingId;
      }
      // From here on, resource ids use underscores, such as list_item_sub_iv_thumb, while the
      // reported name is the camel-case field. Search the layout for the underscored id when one
      // of these lookups fails.
      ImageView listItemSubIvThumb = (ImageView) rootView.findViewById(R.id.list_item_sub_iv_thumb);
      if (listItemSubIvThumb == null) {
        missingId = "listItemSubIvThumb";
        break missingId;
      }
      LinearLayout listItemSubLayout = (LinearLayout) rootView.findViewById(R.id.list_item_sub_layout);
      if (listItemSubLayout == null) {
        missingId = "listItemSubLayout";
        break missingId;
      }
      TextViewCustom listItemSubTvDesc = (TextViewCustom) rootView.findViewById(R.id.list_item_sub_tv_desc);
      if (listItemSubTvDesc == null) {
        missingId = "listItemSubTvDesc";
        break missingId;
      }
      TextViewCustomBold listItemSubTvPrice = (TextViewCustomBold) rootView.findViewById(R.id.list_item_sub_tv_price);
      if (listItemSubTvPrice == null) {
        missingId = "listItemSubTvPrice";
        break missingId;
      }
      TextViewCustomBold listItemSubTvSpecialPrice = (TextViewCustomBold) rootView.findViewById(R.id.list_item_sub_tv_special_price);
      if (listItemSubTvSpecialPrice == null) {
        missingId = "listItemSubTvSpecialPrice";
        break missingId;
      }
      TextViewCustomBold listItemSubTvTitle = (TextViewCustomBold) rootView.findViewById(R.id.list_item_sub_tv_title);
      if (listItemSubTvTitle == null) {
        missingId = "listItemSubTvTitle";
        break missingId;
      }
      TextViewCustomBold listItemSubTvWeight = (TextViewCustomBold) rootView.findViewById(R.id.list_item_sub_tv_weight);
      if (listItemSubTvWeight == null) {
        missingId = "listItemSubTvWeight";
        break missingId;
      }
      RippleView llNew = (RippleView) rootView.findViewById(R.id.llNew);
      if (llNew == null) {
        missingId = "llNew";
        break missingId;
      }
      RippleView more = (RippleView) rootView.findViewById(R.id.more);
      if (more == null) {
        missingId = "more";
        break missingId;
      }
      RippleView rippleFav = (RippleView) rootView.findViewById(R.id.rippleFav);
      if (rippleFav == null) {
        missingId = "rippleFav";
        break missingId;
      }
      // The only RelativeLayout in the set. The other containers are LinearLayouts or RippleViews,
      // so a layout change to this view's class must be matched here.
      RelativeLayout rlAmount = (RelativeLayout) rootView.findViewById(R.id.rlAmount);
      if (rlAmount == null) {
        missingId = "rlAmount";
        break missingId;
      }
      RippleView rpqtyincreaseDecrease = (RippleView) rootView.findViewById(R.id.rpqtyincreaseDecrease);
      if (rpqtyincreaseDecrease == null) {
        missingId = "rpqtyincreaseDecrease";
        break missingId;
      }
      TextViewCustom txtAvalableQty = (TextViewCustom) rootView.findViewById(R.id.txtAvalableQty);
      if (txtAvalableQty == null) {
        missingId = "txtAvalableQty";
        break missingId;
      }
      TextViewCustom txtEarnpoints = (TextViewCustom) rootView.findViewById(R.id.txtEarnpoints);
      if (txtEarnpoints == null) {
        missingId = "txtEarnpoints";
        break missingId;
      }
      ImageView txtMinus = (ImageView) rootView.findViewById(R.id.txtMinus);
      if (txtMinus == null) {
        missingId = "txtMinus";
        break missingId;
      }
      TextViewCustomBold txtQuantity = (TextViewCustomBold) rootView.findViewById(R.id.txtQuantity);
      if (txtQuantity == null) {
        missingId = "txtQuantity";
        break missingId;
      }
      // The last lookup. Reaching the return below means all 24 lookups found a view of the
      // expected class.
      ImageView txtplus = (ImageView) rootView.findViewById(R.id.txtplus);
      if (txtplus == null) {
        missingId = "txtplus";
        break missingId;
      }
      // The root cast requires the layout root to be a LinearLayout. Calling bind on a tree rooted
      // in any other class throws ClassCastException here, even though every view was found.
      return new ItemListSubCategoryBinding((LinearLayout) rootView, CartLinear, cdMain, ivAddtocart,
          ivEarnpints, ivFav, laySubQuantity, linearEarnpoint, listItemSubIvThumb, listItemSubLayout,
          listItemSubTvDesc, listItemSubTvPrice, listItemSubTvSpecialPrice, listItemSubTvTitle,
          listItemSubTvWeight, llNew, more, rippleFav, rlAmount, rpqtyincreaseDecrease,
          txtAvalableQty, txtEarnpoints, txtMinus, txtQuantity, txtplus);
    }
    // Example: if a layout edit removed txtQuantity, the first 22 lookups succeed and the 23rd
    // breaks out. txtplus is never looked up, and the message reads "Missing required view with
    // ID: txtQuantity".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

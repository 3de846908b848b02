package ac.restaurants.aldayaa.model.OneShop;

import ac.restaurants.aldayaa.ui.fragments.ProductDetailsFragment;

/**
 * The product of a home slide ("product_details", a ProductDetail).
 */
public class ProductSliderFragment extends ProductDetailsFragment {
}

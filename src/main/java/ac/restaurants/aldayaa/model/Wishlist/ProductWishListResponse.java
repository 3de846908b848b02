/*
 * ProductWishListResponse has no members of its own, so its instances carry no state.
 */
package ac.restaurants.aldayaa.model.Wishlist;

public class ProductWishListResponse {
}

/*
 * Openinghours has no members of its own, so its instances carry no state.
 */
package ac.restaurants.aldayaa.model.OneShop;

public class Openinghours {
}

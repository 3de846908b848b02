/*
 * BookingProductRequest has no members of its own, so its instances carry no state.
 */
package ac.restaurants.aldayaa.model;

public class BookingProductRequest {
}

package ac.restaurants.aldayaa.model.response;

/**
 * Customer has no members of its own, so its instances carry no state.
 */
public class Customer {
}

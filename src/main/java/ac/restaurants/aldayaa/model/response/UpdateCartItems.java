package ac.restaurants.aldayaa.model.response;

/**
 * Declares UpdateCartItems with no fields or methods, leaving only the implicit no-argument
 * constructor.
 */
public class UpdateCartItems {
}

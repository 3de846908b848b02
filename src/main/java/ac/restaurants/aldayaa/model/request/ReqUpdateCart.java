package ac.restaurants.aldayaa.model.request;

/**
 * Declares ReqUpdateCart with no fields or methods, leaving only the implicit no-argument
 * constructor.
 */
public class ReqUpdateCart {
}

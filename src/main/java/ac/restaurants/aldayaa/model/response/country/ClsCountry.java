/*
 * An empty public class, ClsCountry: no fields, no methods, default constructor only.
 */
package ac.restaurants.aldayaa.model.response.country;

public class ClsCountry {
}

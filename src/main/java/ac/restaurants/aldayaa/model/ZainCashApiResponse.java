/*
 * An empty public class, ZainCashApiResponse: no fields, no methods, default constructor only.
 */
package ac.restaurants.aldayaa.model;

public class ZainCashApiResponse {
}

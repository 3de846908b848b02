/*
 * An empty public class, RewardResponse: no fields, no methods, default constructor only.
 */
package ac.restaurants.aldayaa.model;

public class RewardResponse {
}

/*
 * Shipping response that carries the order totals as a nested GetTotalsResponse.
 */
package ac.restaurants.aldayaa.model.response;

import ac.restaurants.Rewardpoints.GetTotalsResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShippingInformationResponse {
    private GetTotalsResponse totals;
}

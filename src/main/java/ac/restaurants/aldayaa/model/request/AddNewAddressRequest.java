/*
 * Request body wrapping the customer profile; AddAddressFragment fills its full address list
 * before sending it.
 */
package ac.restaurants.aldayaa.model.request;

import ac.restaurants.aldayaa.model.response.ProfileInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AddNewAddressRequest {
    private ProfileInfo customer;
}

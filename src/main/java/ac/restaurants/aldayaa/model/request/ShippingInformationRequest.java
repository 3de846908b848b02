/*
 * Shipping request body: the nested AddressInformation carries a ReqAddress plus the carrier and
 * method codes. The snake_case names have no @SerializedName, so Gson sends them as written.
 */
package ac.restaurants.aldayaa.model.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShippingInformationRequest {
    private AddressInformation addressInformation;

    @Getter
    @Setter
    public static class AddressInformation {
        private ReqAddress shipping_address;
        private String shipping_carrier_code;
        private String shipping_method_code;
    }
}

/*
 * Serializable address region with id, code and name; AddAddressFragment copies these from the
 * chosen Available_region.
 */
package ac.restaurants.aldayaa.model.request;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
public class ReqRegion implements Serializable {
    private String region_id;
    private String region_code;
    private String region;
}

/*
 * Serializable address holding region id, city, a list of street lines and a nested region.
 * AddAddressFragment stores street, building and landmark in that order.
 */
package ac.restaurants.aldayaa.model.request;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class ReqAddress implements Serializable {
    private String region_id;
    private String city;
    private List<String> street;
    private ReqRegion region;
}

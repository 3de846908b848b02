/*
 * Serializable wrapper for a country's available regions, which AddAddressFragment loads as its
 * area choices.
 */
package ac.restaurants.aldayaa.model.response;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class City implements Serializable {
    private List<Available_region> available_regions;
}

/*
 * Serializable region with id, code and name; AddAddressFragment lists its names in the area
 * spinner.
 */
package ac.restaurants.aldayaa.model.response;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
public class Available_region implements Serializable {
    private String id;
    private String code;
    private String name;
}

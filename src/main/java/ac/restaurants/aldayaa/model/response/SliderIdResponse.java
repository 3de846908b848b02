/*
 * Holds one slider id string, read under the slider_id key.
 */
package ac.restaurants.aldayaa.model.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SliderIdResponse {
    private String slider_id;
}

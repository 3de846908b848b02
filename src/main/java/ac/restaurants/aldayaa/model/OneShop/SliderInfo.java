/*
 * Wraps the list of slides, with slider_details read under that exact key.
 */
package ac.restaurants.aldayaa.model.OneShop;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class SliderInfo {
    private List<SliderDetail> slider_details;
}

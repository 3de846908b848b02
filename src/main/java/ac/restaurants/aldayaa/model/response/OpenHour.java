/*
 * An opening time and a closing time, both kept as plain strings.
 */
package ac.restaurants.aldayaa.model.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OpenHour {
    private String open;
    private String close;
}

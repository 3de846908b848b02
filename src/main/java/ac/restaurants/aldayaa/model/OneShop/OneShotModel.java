/*
 * Groups the currency information and the slider info into one object, keeping the snake_case
 * field names as the keys.
 */
package ac.restaurants.aldayaa.model.OneShop;

import ac.restaurants.aldayaa.model.CurrencyResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OneShotModel {
    private CurrencyResponse currency_information;
    private SliderInfo slider_info;
}

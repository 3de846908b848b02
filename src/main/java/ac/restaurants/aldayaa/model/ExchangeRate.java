/*
 * One exchange-rate entry: the target currency code, the rate kept as a string, and an optional
 * display symbol.
 */
package ac.restaurants.aldayaa.model;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ExchangeRate {
    @SerializedName("currency_to")
    private String currencyTo;
    private String rate;
    private String symbol;
}

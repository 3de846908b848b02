/*
 * Gson-mapped currency data: the default display currency code and the exchange-rate list.
 * CurrencyAdapter treats a null list as zero spinner rows.
 */
package ac.restaurants.aldayaa.model;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class CurrencyResponse {
    @SerializedName("default_display_currency_code")
    private String defaultDisplayCurrencyCode;
    @SerializedName("exchange_rates")
    private List<ExchangeRate> exchangeRates;
}

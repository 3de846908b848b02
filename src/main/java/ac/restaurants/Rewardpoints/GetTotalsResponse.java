/*
 * Gson-mapped order totals: subtotal, discount, shipping and grand total. Each is a boxed Double,
 * so it stays null when its JSON key is absent, and Lombok generates the accessors.
 */
package ac.restaurants.Rewardpoints;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
public class GetTotalsResponse implements Serializable {
    private Double subtotal;
    @SerializedName("discount_amount")
    private Double discountAmount;
    @SerializedName("shipping_amount")
    private Double shippingAmount;
    @SerializedName("grand_total")
    private Double grandTotal;
}

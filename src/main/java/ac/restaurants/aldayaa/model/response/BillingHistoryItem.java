/*
 * Serializable line of a past order: product name, ordered quantity and row total, with the last
 * two kept as strings that need parsing before any arithmetic.
 */
package ac.restaurants.aldayaa.model.response;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
public class BillingHistoryItem implements Serializable {
    private String name;
    @SerializedName("qty_ordered")
    private String qtyOrdered;
    @SerializedName("base_row_total")
    private String baseRowTotal;
}

/*
 * One past order as Gson reads it: order number, status, grand total, the mp_reward_earn value,
 * created and updated times, item lines and pickup locations. Money, timestamps and the nested
 * latitude and longitude all stay strings, so any arithmetic, sorting or map use must parse them
 * first. Every class here is Serializable, so an order can travel with its nested items and
 * locations as a single Serializable value.
 */
package ac.restaurants.aldayaa.model.response;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class BillingHistory implements Serializable {
    @SerializedName("increment_id")
    private String incrementId;
    private String status;
    @SerializedName("base_grand_total")
    private String baseGrandTotal;
    private String mp_reward_earn;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    private List<BillingHistoryItem> items;
    @SerializedName("pickup_location")
    private List<PickupLocation> pickupLocation;

    @Getter
    @Setter
    public static class PickupLocation implements Serializable {
        private String latitude;
        private String longitude;
    }
}

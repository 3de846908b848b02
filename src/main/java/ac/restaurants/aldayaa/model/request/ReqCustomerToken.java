/*
 * Login body: the customer field goes out under the JSON key username, and password goes out as
 * written.
 */
package ac.restaurants.aldayaa.model.request;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReqCustomerToken {
    @SerializedName("username")
    private String customer;
    private String password;
}

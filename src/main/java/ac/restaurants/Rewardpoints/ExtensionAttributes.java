/*
 * Gson model holding the tax_grandtotal_details list. Its elements are untyped, so Gson yields
 * generic maps, lists, strings or numbers, and the field stays null when the key is absent.
 */
package ac.restaurants.Rewardpoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtensionAttributes {

    @SerializedName("tax_grandtotal_details")
    @Expose
    private List<Object> taxGrandtotalDetails = null;

    public List<Object> getTaxGrandtotalDetails() {
        return taxGrandtotalDetails;
    }

    public void setTaxGrandtotalDetails(List<Object> taxGrandtotalDetails) {
        this.taxGrandtotalDetails = taxGrandtotalDetails;
    }

}

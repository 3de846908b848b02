/*
 * One slide as Gson reads it: an active flag and a link type kept as strings, the category it
 * links to, its image and title, and the products it carries. @SerializedName maps the snake_case
 * keys wherever the Java name differs, while category_description keeps the key as written.
 */
package ac.restaurants.aldayaa.model.OneShop;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class SliderDetail {
    @SerializedName("is_active")
    private String isActive;
    @SerializedName("link_type")
    private String linkType;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("image_url")
    private String imageUrl;
    private String title;
    private String category_description;
    @SerializedName("product_details")
    private List<ProductDetail> productDetails;
}

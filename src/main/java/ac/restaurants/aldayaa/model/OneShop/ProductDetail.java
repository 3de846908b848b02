/*
 * Serializable product entry shared by slides, image sliders and category listings. The price is
 * kept as a string, and @SerializedName maps the snake_case image and type keys.
 */
package ac.restaurants.aldayaa.model.OneShop;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
public class ProductDetail implements Serializable {
    private String id;
    private String name;
    private String price;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("type_id")
    private String typeId;
    private String visibility;
}

/*
 * One slider entry: image URL, video file and attached products, each read under the snake_case
 * key exactly as written.
 */
package ac.restaurants.aldayaa.model.response;

import ac.restaurants.aldayaa.model.OneShop.ProductDetail;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class ImagesSlider {
    private String image_url;
    private String video_file;
    private List<ProductDetail> product_details;
}

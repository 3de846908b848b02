/*
 * Cart line with item id, sku, name, an int quantity and a string price.
 */
package ac.restaurants.aldayaa.model.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Cart {
    private String item_id;
    private String sku;
    private String name;
    private int qty;
    private String price;
}

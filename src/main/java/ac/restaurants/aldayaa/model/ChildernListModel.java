/*
 * Serializable child-category entry, held in CategoryList.children_data, with id, name and
 * description strings and Lombok accessors.
 */
package ac.restaurants.aldayaa.model;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
public class ChildernListModel implements Serializable {
    private String id;
    private String name;
    private String category_description;
}

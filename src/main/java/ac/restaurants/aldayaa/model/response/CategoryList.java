/*
 * Serializable category with description, resized image and child entries. MainActivity.getList
 * fetches a list of these and stores it through PrefManager.
 */
package ac.restaurants.aldayaa.model.response;

import ac.restaurants.aldayaa.model.ChildernListModel;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class CategoryList implements Serializable {
    private String id;
    private String name;
    private String category_description;
    private String resized_image;
    private List<ChildernListModel> children_data;
}

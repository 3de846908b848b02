/*
 * Account result carrying id and phone strings, with Lombok-generated accessors.
 */
package ac.restaurants.aldayaa.model.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CreateAccount {
    private String id;
    private String phone;
}

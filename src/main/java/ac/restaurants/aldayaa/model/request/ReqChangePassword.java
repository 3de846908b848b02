/*
 * Request body holding the current password and the new password as plain strings.
 */
package ac.restaurants.aldayaa.model.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReqChangePassword {
    private String currentPassword;
    private String newPassword;
}

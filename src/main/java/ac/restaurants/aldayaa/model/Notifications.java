/*
 * Inbox notification with id, title, message and creation time, all plain strings;
 * NotificationsAdapter shows the last three.
 */
package ac.restaurants.aldayaa.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Notifications {
    private String id;
    private String title;
    private String message;
    private String created_at;
}

/*
 * Callback interface with one no-argument method, okClick, whose behaviour each implementer
 * supplies.
 */
package ac.restaurants.aldayaa.Interface;

public interface AlertDialogCallback {
    void okClick();
}

/*
 * Callback interface with two no-argument methods, okClick and cancelClick, both supplied by the
 * implementer.
 */
package ac.restaurants.aldayaa.Interface;

public interface AlertDialogCallbackTwoButton {
    void okClick();
    void cancelClick();
}

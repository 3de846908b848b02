/*
 * Callback interface whose single method hands one text string to the implementer.
 */
package ac.restaurants.aldayaa.Interface;

public interface UpdateDeliveryTimeCallBack {
    void setText(String text);
}

/*
 * Callback interface whose single method passes a location text string to the implementer.
 */
package ac.restaurants.aldayaa.Interface;

public interface UpdateLocationCallBack {
    void setLocationText(String text);
}

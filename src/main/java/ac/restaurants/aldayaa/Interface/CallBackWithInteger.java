/*
 * Callback that receives a ReqAddress together with a boxed Boolean checked flag, which may
 * therefore be null.
 */
package ac.restaurants.aldayaa.Interface;

import ac.restaurants.aldayaa.model.request.ReqAddress;

public interface CallBackWithInteger {
    void refreshPosition(ReqAddress address, Boolean checked);
}

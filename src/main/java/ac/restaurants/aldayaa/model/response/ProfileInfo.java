/*
 * Customer profile holding an address list; AddAddressFragment copies it, appends a new address
 * and sends it.
 */
package ac.restaurants.aldayaa.model.response;

import ac.restaurants.aldayaa.model.request.ReqAddress;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;

@Getter
@Setter
public class ProfileInfo {
    private ArrayList<ReqAddress> addresses;
}

/*
 * Takes one snapshot of the device's last known location when constructed, trying the GPS provider
 * first and falling back to the network provider. Later calls only read that snapshot and never
 * refresh it.
 */
package ac.restaurants.aldayaa.utility;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * The device's last known position, from GPS or else the network.
 */
public class GPSTracker {
    private Location location;

    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // The order sets priority: network is asked only if GPS is disabled or had no cached
            // fix.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (location == null && manager.isProviderEnabled(provider)) {
                    // getLastKnownLocation may return null, in which case the loop goes on to the
                    // next provider.
                    location = manager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            // Without location permission the location stays null, so canGetLocation returns
            // false.
            Log.e("GPSTracker", "no location permission");
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        // 0 is returned when there is no fix, which is also a real coordinate, so callers need
        // canGetLocation to tell the cases apart.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }
}

package ac.restaurants.aldayaa.utility;

import android.util.Log;

/**
 * Debug log under the app's tag.
 */
public class Logger {
    private static final String TAG = "Restaurants";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}

package ac.restaurants.aldayaa.utility;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Delivery time slots ("HH:mm") between two hours of the day.
 */
public class TimeIntervalHelper {

    /**
     * Adds to slots every hour, or every half hour when halfHourly, from fromHour to toHour; the
     * two flags say whether fromHour:00 and toHour:00 themselves are slots.
     */
    public static void generateTimeInterval(ArrayList<String> slots, int fromHour, boolean includeFrom,
                                            int toHour, boolean includeTo, boolean halfHourly) {
        int step = halfHourly ? 30 : 60;
        int end = toHour * 60;
        for (int minutes = fromHour * 60 + (includeFrom ? 0 : step); minutes < end || includeTo && minutes == end; minutes += step) {
            slots.add(String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60));
        }
    }
}

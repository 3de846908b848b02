package app.text;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

/// A parser for dates and times.
public class DateParser {

    /**
     * The value is not shown here. Any change to it also changes the output of toString().
     */
    public static final String defaultPattern =
            FilterUtil.decode(0, 19, 61);
    public static final String isoPattern = FilterUtil.decode(19, 24, 34);
    public static final String rfcPattern =
            FilterUtil.decode(43, 26, 80);

    public static final String shortPattern =
            FilterUtil.decode(69, 19, 18);
    public static final String compactPattern =
            FilterUtil.decode(88, 21, 3);
    public static final String zuluPattern = FilterUtil.decode(109, 20,
            65);

    static {
        FilterUtil.decode(129, 18, 75);
        FilterUtil.decode(147, 24, 24);
    }

    /**
     * Order matters. When several formats parse the same input and the Z rule prefers none of
     * them, the earliest entry in this array wins.
     */
    public static final String[] formats = {isoPattern, rfcPattern,
            shortPattern, compactPattern, defaultPattern,
            FilterUtil.decode(171, 29, 70),
            FilterUtil.decode(200, 29,
                    104),
            FilterUtil.decode(229, 30, 32),
            FilterUtil.decode(259, 19, 91),
            FilterUtil.decode(278, 16, 104),
            FilterUtil.decode(294, 29, 91),
            FilterUtil.decode(323, 25, 89),
            FilterUtil.decode(348, 13, 123),
            FilterUtil.decode(361, 15, 96),
            FilterUtil.decode(376, 17, 88),
            FilterUtil.decode(393, 15, 64),
            FilterUtil.decode(408, 16, 79),
            FilterUtil.decode(424, 18, 40),
            FilterUtil.decode(442, 18, 81),
            zuluPattern};

    public Calendar calendar;

    /**
     * Every parse and format call reads this shared value, so changing it affects all callers at
     * once.
     */
    public static Locale locale = Locale.US;

    /// Instantiate a new date with the time set to the current time and date
    /// in the local time zone.
    public DateParser() {
        Date date = new Date();
        calendar = Calendar.getInstance();
        calendar.setTime(date);
    }

    /// Parse the specified string into a date object using a wide range of
    /// possible date/time formats.
    /// @param s The string to parse.
    public static Date parseDate(String s) {
        return parseWithFormats(s, formats);
    }

    /// Instantiate a new date with the values set as the number of milliseconds
    /// since the epoch.
    /// @param timeMilliseconds The number of milliseconds.
    public DateParser(long timeMilliseconds) {
        calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        // The instant comes from timeMilliseconds whatever the zone. Restoring the original zone
        // afterwards makes the calendar fields read back in local time.
        calendar.setTimeZone(TimeZone.getTimeZone(
                FilterUtil.decode(545, 3, 55)));
        calendar.setTime(new Date(timeMilliseconds));
        calendar.setTimeZone(tz);
    }

    /// Format the date into the specified string format.
    /// @param pattern The pattern to use for the formatting.
    public static String formatDate(Date date, String pattern) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(pattern, locale);
            return df.format(date);
        } catch (Exception ex) {
            // Any failure, such as an invalid or null pattern, surfaces as CodecException 202
            // instead of the library exception.
            throw new CodecException(202,
                    FilterUtil.decode(505, 40,
                            88));
        }
    }

    public static Date findMatchingDate(
            Vector patterns, Vector dates, String s) {
        // Empty means no format parsed the input. The caller turns null into CodecException 202.
        if (patterns.size() == 0) {
            return null; // no candidates
        }

        // Scans from the last candidate back, so among Z-suffixed matches the later format wins.
        // Example: a 23-character pattern minus its 3-character suffix is 20, and a 21-character
        // input minus the Z is 20, so they match.
        for (int i = patterns.size() - 1; i >= 0; --i) {
            String pattern = (String) patterns.get(i);
            if (pattern.endsWith(
                        FilterUtil.decode(466, 3, 81))
                    && s.endsWith("Z")) {
                // prefer the candidate whose pattern length matches the input
                // once the three-character pattern suffix and the trailing "Z"
                // are removed
                String p1 = pattern.substring(0, pattern.length() - 3);
                String s1 = s.substring(0, s.length() - 1);
                if (p1.length() == s1.length()) {
                    return (Date) dates.get(i);
                }
            }
        }
        // With no length match, falls back to the first format that parsed.
        return (Date) dates.get(0);
    }

    /// Get the date in a formatted string.
    /// @return The date in a formatted string.
    @Override
    public String toString() {
        return formatDate(calendar.getTime(), defaultPattern);
    }

    public static Date parseWithFormats(String s, String[] formats) {
        try {
            // The two lists run in parallel: entry i of each belongs to the same format.
            Vector matchingPatterns = new Vector(); // candidates
            Vector matchingDates = new Vector(); // candidates

            for (int i = 0; i < formats.length; ++i) {
                String pattern = formats[i];
                Date date = null;

                try {
                    SimpleDateFormat df =
                            new SimpleDateFormat(pattern, locale);
                    if (pattern.endsWith(FilterUtil.decode(460, 3, 52))) {
                        // some patterns are parsed in a fixed time zone
                        df.setTimeZone(
                                TimeZone.getTimeZone(FilterUtil.decode(463, 3, 104)));
                    }
                    // A parse failure only drops this format from the candidates, and the loop
                    // goes on.
                    date = df.parse(s);
                } catch (Exception ex) {
                }

                if (date != null) {
                    matchingPatterns.add(formats[i]);
                    matchingDates.add(date);
                }
            }

            Date result =
                    findMatchingDate(matchingPatterns, matchingDates, s);
            if (result != null) {
                return result;
            }
        } catch (Exception ex) {
        }
        // Reached both when nothing matched and when the matching itself threw.
        throw new CodecException(202,
                FilterUtil.decode(469, 36,
                        71));
    }

    /// @brief Format the date into the specified string format.
    ///
    /// An example use is:
    ///
    /// ~~~
    /// String dateString = date.formatWithPattern("HH:mm:ss");
    /// ~~~
    ///
    /// See SimpleDateFormat for details on the format syntax.
    /// @param pattern The pattern to use for the formatting.
    public String formatWithPattern(String pattern) {
        return formatDate(calendar.getTime(), pattern);
    }
}

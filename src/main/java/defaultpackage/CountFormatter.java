/*
 * Shortens a numeric listen count to tens of thousands for display and leaves any other text
 * alone.
 */
package defaultpackage;

import java.util.Locale;

/**
 * Short form of a listen count.
 */
public class CountFormatter {

    /**
     * 10000 and above become tens of thousands with one decimal, e.g. "12345" -> "1.2万". A smaller
     * count, or text that is not a number (null included), comes back unchanged.
     */
    public static String format(String count) {
        long value;
        try {
            value = Long.parseLong(count);
        } catch (NumberFormatException e) {
            return count;
        }
        if (value < 10000) {
            return count;
        }
        // The one-decimal format rounds, so 19999 gives 1.9999 and shows as "2.0万". Locale.US
        // keeps the decimal point a dot.
        return String.format(Locale.US, "%.1f万", value / 10000.0);
    }
}

/*
 * Formats the current date and time with a pattern the caller gives, in the device's default
 * locale.
 */
package defaultpackage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Today in the given pattern, for example "20240131" for "yyyyMMdd". */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}

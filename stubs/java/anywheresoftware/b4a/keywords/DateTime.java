// Stand-in for B4A's DateTime keyword: ticks are milliseconds.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }

    /**
     * Both patterns are fixed here, unlike B4A, where DateTime.TimeFormat and DateTime.DateFormat
     * can be set.
     */
    public static String Time(long ticks) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(ticks));
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat("MM/dd/yyyy").format(new Date(ticks));
    }
}

package timeutil;

import java.util.Locale;

/**
 * Chat times: whether two messages are close enough to share one time label, and lengths as
 * "m:ss".
 */
public class DateUtil {

    /** Messages within 5 minutes of each other share one time label. */
    public static boolean isWithinInterval(long time, long previous) {
        return Math.abs(time - previous) < 5 * 60 * 1000L;
    }

    public static String formatDuration(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static int getCurrentYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** The current month, 1 to 12. */
    public static int getCurrentMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** date read with format, in milliseconds; 0 when it does not parse. */
    public static long parseTime(String date, java.text.SimpleDateFormat format) {
        try {
            return format.parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}

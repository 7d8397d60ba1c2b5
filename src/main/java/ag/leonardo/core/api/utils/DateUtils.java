/*
 * Wraps a Date in a default-zone Calendar, keeping its time of day, unlike the cleared midnight
 * dates elsewhere.
 */
package ag.leonardo.core.api.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private DateUtils() {
        // Nur statische Methoden, kein Instanziieren
    }

    public static Calendar getCalendarFrom(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
}

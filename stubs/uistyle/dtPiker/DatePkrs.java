// Replacement for the maker's uistyle library class DatePkrs (not available): date-picker helpers.
package uistyle.dtPiker;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import org.jdesktop.swingx.JXDatePicker;

public class DatePkrs {

    // {00:00:00.000 of from's day, 23:59:59.999 of to's day} in local time; an empty picker means today.
    public static long[] getPeriod(JXDatePicker from, JXDatePicker to) {
        ZoneId zone = ZoneId.systemDefault();
        long start = day(from, zone).atStartOfDay(zone).toInstant().toEpochMilli();
        long end = day(to, zone).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1;
        return new long[]{start, end};
    }

    private static LocalDate day(JXDatePicker picker, ZoneId zone) {
        Date date = picker.getDate();
        return date == null ? LocalDate.now(zone) : date.toInstant().atZone(zone).toLocalDate();
    }
}

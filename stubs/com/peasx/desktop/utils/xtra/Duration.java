// Replacement for the maker's class Duration (not available): {from, to} periods in millis.
package com.peasx.desktop.utils.xtra;

import java.time.LocalDate;
import java.time.ZoneId;

public class Duration {

    static long[] period(LocalDate from, LocalDate to) {
        ZoneId zone = ZoneId.systemDefault();
        return new long[]{from.atStartOfDay(zone).toInstant().toEpochMilli(),
            to.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1};
    }

    public static long[] today() {
        return period(LocalDate.now(), LocalDate.now());
    }

    // the books' period: the financial year (1 April to 31 March) holding today
    public static long[] getAppDuration() {
        LocalDate today = LocalDate.now();
        LocalDate from = LocalDate.of(today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1, 4, 1);
        return period(from, from.plusYears(1).minusDays(1));
    }
}

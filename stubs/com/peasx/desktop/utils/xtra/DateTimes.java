// Replacement for the maker's class DateTimes (not available): formats times in millis.
package com.peasx.desktop.utils.xtra;

import com.peasx.desktop.conf.Application;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimes {

    public String getStrDate(long millis) {
        return getStrDt(millis);
    }

    public String getStrDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String getStrDt(long millis) {
        return new SimpleDateFormat(Application.DATE_FORMAT).format(new Date(millis));
    }
}

// Replacement for the maker's class Decimals (not available): formats amounts with two decimals.
package com.peasx.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Decimals {

    public static String get2(double value) {
        return get2(BigDecimal.valueOf(value));
    }

    public static String get2(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

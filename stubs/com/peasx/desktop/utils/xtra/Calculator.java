// Replacement for the maker's class Calculator (not available): tax arithmetic on (rate %, amount), rounded to 2 places.
package com.peasx.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Calculator {

    static final BigDecimal HUNDRED = new BigDecimal(100);

    // the tax on a tax-exclusive amount
    public static BigDecimal getTaxA(BigDecimal rate, BigDecimal amount) {
        return amount.multiply(rate).divide(HUNDRED, 2, RoundingMode.HALF_UP);
    }

    // tax-exclusive amount -> tax-inclusive amount
    public static BigDecimal getTaxedA(BigDecimal rate, BigDecimal amount) {
        return amount.add(getTaxA(rate, amount));
    }

    // tax-inclusive amount -> tax-exclusive amount
    public static BigDecimal getTaxableA(BigDecimal rate, BigDecimal amount) {
        return amount.multiply(HUNDRED).divide(HUNDRED.add(rate), 2, RoundingMode.HALF_UP);
    }
}

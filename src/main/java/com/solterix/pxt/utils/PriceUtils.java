package com.solterix.pxt.utils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Yuan amounts as text: a plain decimal with '.' and no grouping, so that it parses back with
 * Double.valueOf; callers add "¥" themselves.
 */
public class PriceUtils {

    /**
     * Two decimals, e.g. 37.5 → "37.50", 1234567.891 → "1234567.89".
     */
    public static String format_price(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * At most two decimals, without trailing zeros, e.g. 2.5 → "2.5", 3.0 → "3".
     */
    public static String format_price1(double price) {
        return new BigDecimal(format_price(price)).stripTrailingZeros().toPlainString();
    }
}

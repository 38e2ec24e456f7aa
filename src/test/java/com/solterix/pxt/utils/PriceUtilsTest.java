package com.solterix.pxt.utils;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * The cart tab writes its total with format_price and the order screen reads that text back with
 * Double.valueOf; the pay-success screen shows rewards with format_price1.
 */
public class PriceUtilsTest {

    @Test
    public void totalTextReadsBackOnAnyPhoneLanguage() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // decimal comma and '.' grouping
        try {
            String total = PriceUtils.format_price(123456789 / 100d);
            assertEquals("1234567.89", total);
            assertEquals(123456789, Math.round(Double.valueOf(total) * 100));
            assertEquals("0.05", PriceUtils.format_price(5 / 100d));
            assertEquals("37.50", PriceUtils.format_price(3750 / 100d));

            assertEquals("2.5", PriceUtils.format_price1(250 / 100d));
            assertEquals("3", PriceUtils.format_price1(3.0));
            assertEquals("10", PriceUtils.format_price1(10.0));
            assertEquals("0", PriceUtils.format_price1(0));
        } finally {
            Locale.setDefault(saved);
        }
    }
}

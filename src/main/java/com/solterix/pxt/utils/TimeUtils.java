package com.solterix.pxt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" in local time → epoch millis; 0 when the text does not parse.
     */
    public static long getTime(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

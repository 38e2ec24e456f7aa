package com.solterix.pxt.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public class SpannableStringUtils {

    /**
     * A price in cents ("5000") as "¥50.00", its yuan part drawn at size px.
     */
    public static CharSequence setTextSize(String price, int size) {
        String s = "¥" + PriceUtils.format_price(Double.valueOf(price) / 100);
        SpannableString span = new SpannableString(s);
        span.setSpan(new AbsoluteSizeSpan(size), 1, s.indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

package com.solterix.pxt.utils;

public class VerificationUtils {

    /**
     * Mainland mobile number: 11 digits, "1" then 3-9.
     */
    public static boolean isMobilPhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }
}

package com.ralrenia.cache.utils;

import java.util.regex.Pattern;

/**
 * A mainland mobile number: eleven digits starting with 1 and a second digit from 3 to 9.
 */
public final class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneValidator() {
    }

    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}

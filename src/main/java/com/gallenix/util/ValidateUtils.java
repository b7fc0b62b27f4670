package com.gallenix.util;

import com.blankj.utilcode.util.RegexUtils;

public class ValidateUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && RegexUtils.isMobileExact(phone.trim());
    }
}

package com.elrivia.help.util;

public class VerifyUtil {

    /**
     * 6 to 20 characters: letters, digits and common symbols, no spaces.
     */
    public static boolean isRightPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9~!@#$%^&*()_+\\-=.,?]{6,20}");
    }

    public static boolean isRightSMSCode(String code) {
        return code != null && code.matches("\\d{6}");
    }

    /**
     * A weight in kg above 0 and at most 1000, with up to two decimals.
     */
    public static boolean isRightWeight(String weight) {
        if (weight == null || !weight.matches("\\d+(\\.\\d{1,2})?")) {
            return false;
        }
        double value = Double.parseDouble(weight);
        return value > 0 && value <= 1000;
    }
}

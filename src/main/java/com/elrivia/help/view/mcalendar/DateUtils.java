package com.elrivia.help.view.mcalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the calendar screens.
 */
public class DateUtils {

    public static final String DATE_TO_STRING_SHORT_PATTERN = "yyyy-MM-dd";

    /**
     * Today in the given pattern.
     */
    public static String getUserDate(String pattern) {
        return getUserDate(new Date(), pattern);
    }

    public static String getUserDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses "yyyy-MM-dd"; text that does not parse gives today.
     */
    public static Date strToDate(String text) {
        try {
            return new SimpleDateFormat(DATE_TO_STRING_SHORT_PATTERN, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /**
     * The current month as "yyyy-MM".
     */
    public static String getStringMonth() {
        return getUserDate("yyyy-MM");
    }
}

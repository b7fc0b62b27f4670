package com.elrivia.help.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * @return the date, or null when text does not match pattern
     */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getDateByString(String text, String pattern) {
        return parse(text, pattern);
    }

    public static String getStringByDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * Rewrites text from one pattern to another; text that does not parse is returned as is.
     */
    public static String changeFormat(String text, String fromPattern, String toPattern) {
        Date date = parse(text, fromPattern);
        return date == null ? text : format(date, toPattern);
    }

    /**
     * Whether the first "yyyy-MM-dd" day comes after the second.
     */
    public static boolean isDateOneBigger(String date1, String date2) {
        Date d1 = parse(date1, "yyyy-MM-dd");
        Date d2 = parse(date2, "yyyy-MM-dd");
        return d1 != null && d2 != null && d1.after(d2);
    }

    public static long stringToStamp(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
    }

    /**
     * Minutes since midnight of a "HH:mm[:ss]" time; a "date time" value uses its time part.
     * 07:30 gives 450.
     */
    public static double getMinutes(String time) {
        if (time == null) {
            return 0;
        }
        String t = time.trim();
        int space = t.lastIndexOf(' ');
        if (space >= 0) {
            t = t.substring(space + 1);
        }
        String[] parts = t.split(":");
        try {
            double minutes = Integer.parseInt(parts[0]) * 60;
            if (parts.length > 1) {
                minutes += Integer.parseInt(parts[1]);
            }
            if (parts.length > 2) {
                minutes += Integer.parseInt(parts[2]) / 60.0;
            }
            return minutes;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

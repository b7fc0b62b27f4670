/*
 * Formats, parses and compares calendar dates and times as strings, mostly in yyyy-MM-dd form,
 * using the default time zone except where the shared GMT zone is named. Nearly every method
 * builds its own formatter or Calendar, so calls don't depend on each other. The exception is
 * getTimePoint, which writes the shared public static fields now, date, df and pointText, and
 * returns pointText when no branch applies. It compares a timestamp against getTimesMorning and
 * the day constant, and delegates to getWeekOfDate for days within the past week.
 */
package com.gallenix.util;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <p>
 * Description: 时间工具类
 */

public class TimeUtils {
    /**
     * 时间时区
     */
    static TimeZone tz = TimeZone.getTimeZone("Etc/Greenwich");
    /**
     * 获取讯息时间----小时毫秒数
     */
    public static int hour = 60 * 60 * 1000;
    /**
     * 获取讯息时间----天毫秒数
     */
    public static int day = 24 * 60 * 60 * 1000;
    /**
     * 获取讯息时间----date时间
     */
    public static Date date = null;
    /**
     * 获取讯息时间----时间点记录,默认1970
     */
    public static String pointText = "1970-01-01";
    /**
     * 获取讯息时间----时间基数
     */
    public static Long time = 8 * 3600L;
    /**
     * 获取讯息时间----dateFormat
     */
    public static DateFormat df = null;
    /**
     * 获取讯息时间----当前毫秒数
     */
    public static Long now = System.currentTimeMillis();
    /**
     * 按指定格式解析日期字符串，并转成 yyyy-MM-dd 格式
     *
     * @param date
     *            日期字符串
     * @param format
     *            解析格式
     * @return
     */
	public static String strFormat(String date, String format, String timeStandard) {
        // Parses date with the caller's pattern and rewrites it as yyyy-MM-dd, e.g. "20130105"
        // with "yyyyMMdd" gives "2013-01-05". On a ParseException the result falls back to
        // "1970-01-01"; timeStandard is not read.
        Date d = null;
        String s = "";
        try {
            d = new SimpleDateFormat(format).parse(date);
            s = new SimpleDateFormat("yyyy-MM-dd").format(d);

            return s;
        } catch (ParseException e) {
            e.printStackTrace();
            s = "1970-01-01";
        }
        return s;
    }

    public static String timeFormat(long time, String format) {
        // Locale.CHINA fixes locale-dependent pattern letters such as month or weekday names; the
        // zone is still the JVM default.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        return formatter.format(new Date(time));
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        // A missing file yields "1970-01-01" instead of a date derived from lastModified.
        if (file.exists()) {
            long data = file.lastModified();
            return formatPhotoDate(data);
        }
        return "1970-01-01";
    }

    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }

    /**
     * 往后推一个时间
     */
    public static String getTimeAfter(String startTime, int intevalTime) {
        String timeAfter = "";
        // Treats startTime as an hour number: "20" plus 3 gives "23", but "22" plus 3 is 25 and
        // returns "". Input that is not numeric throws NumberFormatException.
        int time = Integer.parseInt(startTime) + intevalTime;
        if (time > 23) {
            return timeAfter;
        } else {
            timeAfter = String.valueOf(time);
            return timeAfter;
        }
    }

    /**
     * 往后推指定天数的本地日期 yyyyMMdd
     */
    public static String getDayAfter(int intevalDay) {
        Calendar c = Calendar.getInstance();
        String year1 = c.get(Calendar.YEAR) + "";
        String month1 = c.get(Calendar.MONTH) + "";
        String day1 = c.get(Calendar.DAY_OF_MONTH) + "";
        // Rebuilding from year, month and day alone drops the time of day, so the shift below
        // starts from local midnight.
        GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(year1),
                Integer.parseInt(month1), Integer.parseInt(day1));
        gc.add(5, intevalDay);
        c = gc;
        int year2 = c.get(Calendar.YEAR);
        int month2 = c.get(Calendar.MONTH);
        int day2 = c.get(Calendar.DAY_OF_MONTH);
        String DateNow = "";
        String date = year2 + "";
        // Calendar.MONTH is zero-based, so 1 is added before padding; March has month2 = 2 and
        // appends "03".
        if (month2 + 1 < 10) {
            date = date + "" + "0" + (month2 + 1);
        } else {
            date = date + "" + (month2 + 1);
        }
        if (day2 < 10) {
            date = date + "" + "0" + (day2);
        } else {
            date = date + "" + (day2);
        }
        DateNow = date.trim();

        return DateNow;
    }

    public static String getTime() {
        // Reads the clock in the GMT zone held in tz, not the device zone. Each field is padded to
        // two digits and joined with no separator.
        Calendar calendar = new GregorianCalendar(tz);
        calendar.setTime(new Date());
        StringBuffer sb = new StringBuffer(0);
        sb.append(buildZero(calendar.get(Calendar.HOUR), 2)).append(
                buildZero(calendar.get(Calendar.MINUTE), 2)).append(
                buildZero(calendar.get(Calendar.SECOND), 2));
        return sb.toString();
    }

    public static String buildZero(int srcValue, int length) {
        // Builds a pattern such as "%02d", so buildZero(7, 2) gives "07". Longer values are not
        // truncated: buildZero(123, 2) gives "123".
        String format = "%0" + length + "d";
        return String.format(format, srcValue);
    }

    public static String getSendTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis()));
    }

    /**
     * @param dateFormat
     *            日期格式
     * @return * 当前时间转成指定格式的String
     */
    public static String getNowTime(String dateFormat) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(date);
    }

    /**
     * 获取去年的日期
     */
    public static String getNowOfLastYear() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) - 1;
        // MONTH is zero-based, so 1 is added; the month and day are zero-padded by hand to give
        // yyyy-MM-dd.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        StringBuffer sb = new StringBuffer(0);
        sb.append(year).append("-");
        if (month < 10)
            sb.append("0");
        sb.append(month).append("-");
        if (day < 10)
            sb.append("0");
        sb.append(day);
        return sb.toString();
    }

    /**
     * 获取本月的第一天日期 2012-03-01
     */
    public static String getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Only the year and the one-based month come from the clock; the day is always the literal
        // "01".
        int month = calendar.get(Calendar.MONTH) + 1;
        StringBuffer sb = new StringBuffer(0);
        sb.append(year).append("-");
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month).append("-").append("01");
        return sb.toString();
    }

    /**
     * 获取去年的第一天 2011-01-01
     */
    public static String getFirstDayOfLastYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) - 1;
        StringBuffer sb = new StringBuffer(0);
        sb.append(year).append("-01-01");
        return sb.toString();
    }

    /**
     * 获取去年的一月 2011-01
     */
    public static String getFirstMonthOfLastYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) - 1;
        StringBuffer sb = new StringBuffer(0);
        sb.append(year).append("-01");
        return sb.toString();
    }

    /**
     * 获取今年的一月 2011-01
     */
    public static String getFirstMonthOfYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        StringBuffer sb = new StringBuffer(0);
        sb.append(year).append("-01");
        return sb.toString();
    }

    /**
     * 获取今年的第一天 2012-01-01
     */
    public static String getFirstDayOfYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        StringBuffer sb = new StringBuffer(0);
        sb.append(year).append("-01-01");
        return sb.toString();
    }

    /**
     * 获取今年最后一天的日期 2012-12-31
     */
    public static String getLastDayOfYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        StringBuffer sb = new StringBuffer(0);
        sb.append(year).append("-12-31");
        return sb.toString();

    }

    /**
     * 比较day和currentDay
     *
     * @param day
     *            2012-03-02
     * @param currentDay
     *            2012-03-01
     * @return 负整数：day比currentDay小 ,1：day比currentDay大,0：相等
     */
    public static int timeCompare(String day, String currentDay,
                                  String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(sdf.parse(day));
            c2.setTime(sdf.parse(currentDay));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns Calendar.compareTo, which yields only -1, 0 or 1, based on the parsed instants.
        return c1.compareTo(c2);
    }

    /**
     * 获取本月的第一天日期
     *
     * @param formatStr
     *            yyyyMM
     * @return
     */
    public static String getFirstDayOfMonth(String formatStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        // Moves the current date to day 1 of the same month and keeps the current time of day;
        // formatStr decides which parts appear.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取本月最后一天日期
     *
     * @param formatStr
     *            yyyyMM
     * @return
     */
    public static String getLastDayOfMonth(String formatStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // roll changes only the day field and wraps within the month, so rolling day 1 back by one
        // lands on the month's last day, e.g. 30 in a 30-day month, without changing the month.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取当前时间的周一
     *
     * @param formatStr
     * @return String
     */
    public static String getMondayOfNow(String formatStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        // Value 2 equals Calendar.MONDAY. Setting DAY_OF_WEEK stays inside the current week, whose
        // start follows the calendar's locale setting for the first day of the week.
        calendar.set(Calendar.DAY_OF_WEEK, 2);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取当前时间的周日
     *
     * @param formatStr
     * @return String
     */
    public static String getSundayOfNow(String formatStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        // Value 1 equals Calendar.SUNDAY. Whether this is before or after today depends on the
        // locale's first day of the week.
        calendar.set(Calendar.DAY_OF_WEEK, 1);
        return sdf.format(calendar.getTime());
    }

    /**
     * 判断是否星期一
     *
     * @param time
     *            yyyy-mm-dd
     * @return Boolean
     */
    public static boolean getIfMonday(String time) {
        String week = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The English locale fixes the short weekday text, so the result can be compared with
        // "Mon". An unparseable input sets week to "" and returns false.
        SimpleDateFormat dateFm = new SimpleDateFormat("E", Locale.ENGLISH);
        Date date;
        try {
            date = format.parse(time);
            week = dateFm.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            week = "";
        }
        return (week == "Mon" || week.equals("Mon")) ? true : false;
    }

    /***
     * 获取指定日期的另一天日期
     *
     * @param date
     * @param i
     * @return
     */
    public static String getAnotherDay(String date, int i) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        String anotherDay = "";
        try {
            d = format.parse(date);
            // Adds i whole days as milliseconds; the 24L keeps the product in long. A day shifted
            // by a DST change can move the result by an hour across midnight. A parse failure
            // returns "".
            anotherDay = format.format(new Date(d.getTime() + i * 24L * 60 * 60
                    * 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return anotherDay;
    }

    public static int daysBetween(String smdate, String bdate, String formate)
            throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(formate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        // Integer division truncates toward zero: 36 hours apart gives 1, and bdate before smdate
        // gives a negative count.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 获取上一个月 2013-06
     */
    public static String getLastMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Because MONTH is zero-based, its raw value is already last month numbered from one, e.g.
        // 5 in June gives "06". Only January, value 0, needs to become month 12 of the previous
        // year.
        if (month == 0) {
            // 一月的上一个月是去年十二月
            year = year - 1;
            month = 12;
        }
        StringBuffer sb = new StringBuffer(0);
        sb.append(year).append("-");
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);
        return sb.toString();
    }

    /**
     * 校验日期是否合法
     *
     * @return
     */
    public static boolean isDate(String str, String format) {
        if (isNull(str))
            return false;
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // Strict parsing rejects out-of-range fields, so "2013-02-30" with "yyyy-MM-dd" returns
        // false instead of rolling into March. An empty string fails to parse and also returns
        // false.
        formatter.setLenient(false);
        try {
            formatter.format(formatter.parse(str));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 指定时间格式化 String
     *
     * @param date
     * @return
     */
    public static String getTimeYmd(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 指定时间格式化 String
     *
     * @param date
     * @return
     */
    public static String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    public static boolean isNull(String str) {
        return str == null ? true : false;
    }

    /**
     * 取得比如:2013-01-01 00:00:00 当前毫秒数
     *
     * @return
     */
    public static Long getTimesMorning() {
        Calendar cal = Calendar.getInstance();
        // Clears every time field below the day, giving local midnight today; getTimePoint uses it
        // as the boundary of "today".
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 根据指定时间获取星期
     *
     * @param date
     * @return string
     */
    public static String getWeekOfDate(Date date) {
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
        // from 0 for Sunday.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekOfDays[w];
    }

    /**
     * 根据毫秒值进行一些列演算 返回相应显示时间
     *
     * @param arg
     * @return
     */
    public static String getTimePoint(Long arg) {
        // Branch order matters. With midnight M and day = 86,400,000 ms, M minus 3 days falls in
        // [M - 6 days, M - 1 day) and gives a weekday name. M minus 3 hours gives "昨天". M minus 10
        // days gives yyyy-MM-dd. Any time from M up to now gives HH:mm.
        now = System.currentTimeMillis();
        if (arg <= now && arg != null) {
            date = new Date(arg);
            if (arg >= getTimesMorning() - (day * 6)
                    && arg < getTimesMorning() - day) {
                // 1周之内距离今天的话，那么就显示 星期一 星期二 星期三
                return getWeekOfDate(date);
            } else if (arg >= getTimesMorning() - day
                    && arg < getTimesMorning()) {
                // 昨天之内 显示"昨天"
                pointText = "昨天";
                return "昨天";
            } else if (arg < getTimesMorning()) {
                // 超过一周的话，正常显示日期
                df = new SimpleDateFormat("yyyy-MM-dd");
                pointText = df.format(date);
                return pointText;
            } else {
                // 今天之内显示时分 比如 12:00
                df = new SimpleDateFormat("HH:mm");
                // This branch stores the HH:mm text in the shared pointText and falls through to
                // the final return.
                pointText = df.format(date);
            }
        }
        // Reached after the today branch, or when arg is later than now, in which case the text
        // left by the previous call is returned.
        return pointText;
    }

    /**
     * 把日期字符串转成long类型
     *
     * @param str
     *            时间字符串
     * @param dateFormat
     *            指定时间字符串匹配格式
     * @return long类型
     * @throws ParseException
     */
    public static long stringToLong(String str, String dateFormat)
            throws ParseException {
        // Empty input returns 0 instead of throwing; a non-empty string that does not match
        // dateFormat throws ParseException.
        if (StringUtils.isNotEmpty(str)) {
            Date date = new SimpleDateFormat(dateFormat).parse(str);
            if (date == null)
                return 0L;
            return date.getTime();
        }
        return 0L;
    }
}

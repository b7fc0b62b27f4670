/*
 * Turns a count of seconds, given as a decimal string, into a spaced Chinese duration label. Each
 * of the three static methods parses the string, splits it into units by integer division, and
 * appends only the units that are non-zero. No state is shared between them. If parsing fails, the
 * exception is printed and whatever text was appended before the failure is returned.
 */
package com.elrivia.help.activity.remote.consultation.service.section.util;

public class MntCalculator {

    /**
     * 格式化时间(不进行天判断小时)
     */
    public static String formFinishTimeWithoutDay(String second) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("剩");

        try {
            // Integer.valueOf throws on null or non-numeric text; the catch below then returns
            // only the "剩" prefix, without the trailing "自动结束".
            int time = Integer.valueOf(second);

            int hour = (time / 3600);
            // Example: 7384 gives hour 2 and minute (7384 - 7200) / 60 = 3; the last 4 seconds are
            // dropped. Hours are not folded into days, so 90000 gives 25 hours.
            int minute = (time - hour * 3600) / 60;
            // Zero units are skipped, so any value under 60 yields just "剩自动结束".
            if (hour > 0) {
                stringBuffer.append(" ");
                stringBuffer.append(hour);
                stringBuffer.append(" ");
                stringBuffer.append("小时");
            }
            if (minute > 0) {
                stringBuffer.append(" ");
                stringBuffer.append(minute);
                stringBuffer.append(" ");
                stringBuffer.append("分");
                stringBuffer.append(" ");
            }
            stringBuffer.append("自动结束");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * 格式化时间
     */
    public static String formFinishTime(String second) {
        StringBuffer stringBuffer = new StringBuffer();

        try {
            int time = Integer.valueOf(second);

            // Example: 90061 gives day 1, hour (90061 - 86400) / 3600 = 1 and minute (3661 - 3600)
            // / 60 = 1; the remaining second is dropped.
            int day = time / (3600 * 24);
            int hour = (time - day * 3600 * 24) / 3600;
            int minute = (time - day * 3600 * 24 - hour * 3600) / 60;
            // Every part starts with a space, so the result has a leading space; under 60 seconds,
            // nothing is appended and the result is empty.
            if (day > 0) {
                stringBuffer.append(" ");
                stringBuffer.append(day);
                stringBuffer.append(" ");
                stringBuffer.append("天");
            }
            if (hour > 0) {
                stringBuffer.append(" ");
                stringBuffer.append(hour);
                stringBuffer.append(" ");
                stringBuffer.append("小时");
            }
            if (minute > 0) {
                stringBuffer.append(" ");
                stringBuffer.append(minute);
                stringBuffer.append(" ");
                stringBuffer.append("分");
                stringBuffer.append(" ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * 格式化时间
     */
    public static String formChatFinishTime(String second) {
        StringBuffer stringBuffer = new StringBuffer();

        try {
            int time = Integer.valueOf(second);

            int day = time / (3600 * 24);
            int hour = (time - day * 3600 * 24) / 3600;
            int minute = (time - day * 3600 * 24 - hour * 3600) / 60;
            // The remainder after removing days, hours and minutes is always 0 to 59 for
            // non-negative input.
            int ss = time - day * 3600 * 24 - hour * 3600 - minute * 60;

            if (day > 0) {
                stringBuffer.append(day);
                stringBuffer.append(" 天 ");
            }
            if (hour > 0) {
                stringBuffer.append(hour);
                stringBuffer.append(" 小时 ");
            }
            if (minute > 0) {
                stringBuffer.append(minute);
                stringBuffer.append(" 分 ");
            }
            // Seconds are always appended and padded to two digits, even when zero. Example: 3605
            // gives hour 1, minute 0 (skipped) and ss 5, so the result is "1 小时 05 秒 ".
            stringBuffer.append(String.format("%02d", ss));
            stringBuffer.append(" 秒 ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

}

package com.example.administrator.policemap.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers. The app writes times as "yyyy-MM-dd HH:mm:ss"; the server answers
 * date-times as "yyyy-MM-dd'T'HH:mm:ss". Both forms are read wherever a time string is parsed.
 */
public class DateUtils {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd"
    };

    private static final long MINUTE = 60 * 1000L;

    public static String longToString(long time, String format) {
        return dateToString(new Date(time), format);
    }

    public static String getNowString(String format) {
        return longToString(System.currentTimeMillis(), format);
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * @return null when the string does not match the format
     */
    public static Date stringToDate(String time, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 服务器时间 "2015-09-09T16:03:00" 转为 "2015-09-09 16:03:00"
     */
    public static String getStringTime(String tTime) {
        Date date = parse(tTime);
        if (date == null) {
            return tTime;
        }
        return dateToString(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 服务器时间 "2015-09-09T16:03:00" 取出 "16:03"
     */
    public static String tTimeGetHHmm(String tTime) {
        if (tTime == null) {
            return null;
        }
        String time = tTime;
        int separator = Math.max(tTime.indexOf('T'), tTime.indexOf(' '));
        if (separator >= 0) {
            time = tTime.substring(separator + 1);
        }
        return time.length() > 5 ? time.substring(0, 5) : time;
    }

    /**
     * A time for display: "今天 16:03" for today, "09-09 16:03" within this year, otherwise
     * "2015-09-09 16:03". A string that is not a time comes back unchanged.
     */
    public static String getGoodTimeFromString(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return dateToString(date, "yyyy-MM-dd HH:mm");
        }
        if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return "今天 " + dateToString(date, "HH:mm");
        }
        return dateToString(date, "MM-dd HH:mm");
    }

    /**
     * How long ago a post was made, both times in seconds: "刚刚", "5分钟前", "3小时前",
     * "昨天 16:03", then "09-09 16:03", and "2015-09-09" for earlier years.
     */
    public static String translateDate(long time, long now) {
        long diff = now - time;
        if (diff < 60) {
            return "刚刚";
        }
        if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time * 1000);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now * 1000);
        boolean sameYear = then.get(Calendar.YEAR) == today.get(Calendar.YEAR);
        if (sameYear && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return diff / (60 * 60) + "小时前";
        }
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + longToString(time * 1000, "HH:mm");
        }
        if (sameYear) {
            return longToString(time * 1000, "MM-dd HH:mm");
        }
        return longToString(time * 1000, "yyyy-MM-dd");
    }

    /**
     * 是否还没到 time 前 minutes 分钟（如签到时间前半小时）
     */
    public static boolean isFrontEndTime(String time, int minutes) {
        Date date = parse(time);
        return date != null && System.currentTimeMillis() < date.getTime() - minutes * MINUTE;
    }

    /**
     * 是否已经超过 time 后 minutes 分钟
     */
    public static boolean isAfterEndTime(String time, int minutes) {
        Date date = parse(time);
        return date != null && System.currentTimeMillis() > date.getTime() + minutes * MINUTE;
    }

    /**
     * 现在是否在 time 前后 minutes 分钟之内（两端包含）
     */
    public static boolean isInTime(String time, int minutes) {
        Date date = parse(time);
        if (date == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        return now >= date.getTime() - minutes * MINUTE && now <= date.getTime() + minutes * MINUTE;
    }

    /**
     * Whether the date "2015-09-09" (or a date-time starting with it) falls on that month (1-12)
     * and day of month.
     */
    public static boolean isSameDay(int month, int day, String date) {
        Date d = parse(date);
        return d != null && getMonth(d) == month && getDay(d) == day;
    }

    public static int getYear(Date date) {
        return get(date, Calendar.YEAR);
    }

    /**
     * @return 1 to 12
     */
    public static int getMonth(Date date) {
        return get(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * @return the day of the week, 1 for Sunday to 7 for Saturday
     */
    public static int getNowWeek(Date date) {
        return get(date, Calendar.DAY_OF_WEEK);
    }

    private static int get(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    private static Date parse(String time) {
        if (time == null || !time.trim().matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            return null;
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                Date date = format.parse(time.trim());
                if (date != null) {
                    return date;
                }
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}

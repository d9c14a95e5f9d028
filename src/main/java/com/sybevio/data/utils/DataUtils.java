/*
 * Turns timestamps and "yyyy-MM-dd HH:mm:ss" strings into short Chinese display text: weekday
 * names, month/day, hour labels and a full header that adds a lunar month.
 */
package com.sybevio.data.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataUtils {

    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one.
     */
    public static String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getWeekOfDate(long dateTime) {
        Date date = new Date(dateTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday gives 4 - 1 = 3 and
        // returns weeks[3].
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weeks[w];
    }

    /**
     * Reformats a full timestamp string to "MM/dd": month 3, day 5 becomes "03/05". Because the
     * return sits in finally, any exception from parsing yields "" instead of propagating,
     * including one from a null input.
     */
    public static String getFormatDate(String input) {
        String result = "";
        Date date = null;
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean flag = false;
        try {
            date = sdf.parse(input);
            if (date != null) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            flag = false;
        } finally {
            if (flag) {
                result = sdf2.format(date);
            } else {
                result = "";
            }
            return result;
        }
    }

    public static String getFormatHour(String input) {
        String result = "";
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean flag = false;
        try {
            date = sdf.parse(input);
            if (date != null) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            flag = false;
        } finally {
            if (flag) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // HOUR_OF_DAY runs from 0 to 23 and is not zero-padded, so 14:30 gives "14时" and
                // 09:00 gives "9时".
                result = calendar.get(Calendar.HOUR_OF_DAY)+"时";
            } else {
                result = "";
            }
            return result;
        }
    }
    /**
     * 获取当前时间
     */
    public static String getDate() {
        Calendar cd = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String date = sdf.format(cd.getTime());
        Lunar lunar = new Lunar(cd);
        // Joins the formatted day, the Lunar month text in parentheses and the weekday;
        // DAY_OF_WEEK - 1 again indexes weeks from Sunday.
        date = date + " (" + lunar.toMonthString() + ") " + weeks[cd.get(Calendar.DAY_OF_WEEK) - 1];
        return date;
    }



}

/*
 * Formats dates for display in the default time zone and locale: one as a minute-precision
 * timestamp, and a run of days starting today, each labelled by date and weekday.
 */
package com.privifen.nanjingair.utils;

import com.privifen.nanjingair.http.JsonMap;
import com.sybevio.data.utils.DataUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    public static String getFormatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /**
     * n days from today: "month" is the date ("MM/dd"), "week" the weekday ("星期一").
     */
    public static List<JsonMap> getDaysFromToday(int n) {
        List<JsonMap> days = new ArrayList<JsonMap>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < n; i++) {
            JsonMap day = new JsonMap();
            day.put("month", new SimpleDateFormat("MM/dd").format(calendar.getTime()));
            day.put("week", DataUtils.getWeekOfDate(calendar.getTimeInMillis()));
            days.add(day);
            // Adding to DAY_OF_MONTH rolls into the next month or year, so 12/31 is followed by
            // 01/01. An n of 0 or less gives an empty list.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}

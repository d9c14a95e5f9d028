/*
 * Holds a start and an end time as strings in yyyyMMddHHmm form and turns each into epoch
 * milliseconds on request. The two getters work the same way but independently: each parses with a
 * new SimpleDateFormat in the default time zone and returns the current time if a ParseException
 * is thrown. Both read the string fields at call time, so the setters must run first.
 */
package com.sybevio.data.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeFormater {
    private String startdate;
    private String enddate;

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public long getStartTimeLong() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        Date date = new Date(System.currentTimeMillis());
        try {
            date = sdf.parse(startdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public long getEndTimeLong() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        Date date = new Date(System.currentTimeMillis());
        try {
            date = sdf.parse(enddate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();

    }


}

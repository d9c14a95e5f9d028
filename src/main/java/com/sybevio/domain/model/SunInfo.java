/*
 * Holds sunriseTime, sunsetTime, time and date strings exactly as set. No equals is defined, so
 * two instances compare equal only when they are the same object.
 */
package com.sybevio.domain.model;

public class SunInfo {
    private String sunriseTime;
    private String sunsetTime;
    private String time;
    private String date;

    public String getSunriseTime() {
        return sunriseTime;
    }

    public void setSunriseTime(String sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public String getSunsetTime() {
        return sunsetTime;
    }

    public void setSunsetTime(String sunsetTime) {
        this.sunsetTime = sunsetTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

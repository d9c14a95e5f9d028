/*
 * Wraps one sundata object holding sunrise, sunset, time and date strings; SunInfo in the domain
 * model has the same four values, with sunrise and sunset named sunriseTime and sunsetTime.
 */
package com.sybevio.data.entity;

public class SunDataBean {
    private SundataEntity sundata;

    public SundataEntity getSundata() {
        return sundata;
    }

    public void setSundata(SundataEntity sundata) {
        this.sundata = sundata;
    }

    /**
     * Values are kept as given; nothing checks that sunrise comes before sunset or that time falls
     * on date.
     */
    public static class SundataEntity {
        private String sunrise;
        private String sunset;
        private String time;
        private String date;

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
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
}

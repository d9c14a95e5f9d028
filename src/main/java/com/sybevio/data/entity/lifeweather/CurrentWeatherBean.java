/*
 * Holds one flat set of String readings: station id, AQI and PM2.5 values, entry and date times,
 * element, level, city name and degree. Each getter and setter pair reads or writes one field with
 * no parsing or checks, so every value is null until it is set and the numeric-looking fields stay
 * text.
 */
package com.sybevio.data.entity.lifeweather;

public class CurrentWeatherBean {
    private String c_stationid;
    /**
     * n_aqi and n_pm25 are strings, so comparing them against thresholds needs a numeric parse
     * first; plain string order would put "100" before "50".
     */
    private String n_aqi;
    private String n_pm25;
    private String c_entertime;
    private String d_datetime;
    private String c_element;
    private String c_level;
    private String c_cityname;
    private String c_degree;

    public String getC_degree() {
        return c_degree;
    }

    public void setC_degree(String c_degree) {
        this.c_degree = c_degree;
    }

    public String getC_stationid() {
        return c_stationid;
    }

    public void setC_stationid(String c_stationid) {
        this.c_stationid = c_stationid;
    }

    public String getN_aqi() {
        return n_aqi;
    }

    public void setN_aqi(String n_aqi) {
        this.n_aqi = n_aqi;
    }

    public String getN_pm25() {
        return n_pm25;
    }

    public void setN_pm25(String n_pm25) {
        this.n_pm25 = n_pm25;
    }

    public String getC_entertime() {
        return c_entertime;
    }

    public void setC_entertime(String c_entertime) {
        this.c_entertime = c_entertime;
    }

    public String getD_datetime() {
        return d_datetime;
    }

    public void setD_datetime(String d_datetime) {
        this.d_datetime = d_datetime;
    }

    public String getC_element() {
        return c_element;
    }

    public void setC_element(String c_element) {
        this.c_element = c_element;
    }

    public String getC_level() {
        return c_level;
    }

    public void setC_level(String c_level) {
        this.c_level = c_level;
    }

    public String getC_cityname() {
        return c_cityname;
    }

    public void setC_cityname(String c_cityname) {
        this.c_cityname = c_cityname;
    }
}

/*
 * A flat holder of eight String fields, each with a plain getter and setter and no logic, so every
 * value comes back exactly as set and starts as null.
 */
package com.sybevio.data.entity;

public class WeatherPerSixHourBean {

    private String degree;
    private String windName;
    private String hourPeriod;
    private String rain;
    private String windScale;
    private String month;
    /**
     * resString is stored alongside the other fields but never built from them. Setting degree,
     * weather or any other field leaves it unchanged, so it goes stale unless the caller also sets
     * it.
     */
    private String resString;
    private String weather;

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getHourPeriod() {
        return hourPeriod;
    }

    public void setHourPeriod(String hourPeriod) {
        this.hourPeriod = hourPeriod;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getRain() {
        return rain;
    }

    public void setRain(String rain) {
        this.rain = rain;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWindName() {
        return windName;
    }

    public void setWindName(String windName) {
        this.windName = windName;
    }

    public String getWindScale() {
        return windScale;
    }

    public void setWindScale(String windScale) {
        this.windScale = windScale;
    }

    public String getResString() {
        return resString;
    }

    public void setResString(String resString) {
        this.resString = resString;
    }
}

/*
 * Holds nine strings for one hourly weather row, each null until its setter runs and returned
 * unchanged. date, hour and time are stored separately, and nothing here derives one from another
 * or checks that they agree. degree, hourRain and windLevel are text as well, so any parsing is
 * left to callers.
 */
package com.sybevio.domain.model;

public class WeatherPerHour {
    private String date;
    private String degree;
    private String hour;
    private String hourRain;
    /**
     * A plain string; nothing here turns it into a resource.
     */
    private String resString;
    private String time;
    private String weather;
    private String wind;
    private String windLevel;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getHourRain() {
        return hourRain;
    }

    public void setHourRain(String hourRain) {
        this.hourRain = hourRain;
    }

    public String getResString() {
        return resString;
    }

    public void setResString(String resString) {
        this.resString = resString;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }
}

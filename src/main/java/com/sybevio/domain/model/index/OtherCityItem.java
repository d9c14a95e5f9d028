/*
 * Mutable holder for one city's summary: code, name, a temperature string, day and night resource
 * strings, and a list of nested per-day entries. Every field starts null and changes only through
 * its setter, with no validation or derived values. The nested class repeats the date, temperature
 * and day/night resource fields for each entry in that list.
 */
package com.sybevio.domain.model.index;

import java.util.List;

/**
 * 其他城市气温
 */
public class OtherCityItem {
    private String cityCode;
    private String cityDegree;
    private String cityName;
    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter; nothing limits its size and it stays null until set.
     */
    private List<ThreeDayInfo> threeDayInfos;
    /**
     * Kept as plain strings; this class never turns them into anything else.
     */
    private String dayResId;
    private String nightResId;

    public String getDayResId() {
        return dayResId;
    }

    public void setDayResId(String dayResId) {
        this.dayResId = dayResId;
    }

    public String getNightResId() {
        return nightResId;
    }

    public void setNightResId(String nightResId) {
        this.nightResId = nightResId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityDegree() {
        return cityDegree;
    }

    public void setCityDegree(String cityDegree) {
        this.cityDegree = cityDegree;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<ThreeDayInfo> getThreeDayInfos() {
        return threeDayInfos;
    }

    public void setThreeDayInfos(List<ThreeDayInfo> threeDayInfos) {
        this.threeDayInfos = threeDayInfos;
    }

    /**
     * Being static, an entry can be built without an enclosing OtherCityItem, and final stops
     * subclassing.
     */
    public static final class ThreeDayInfo {
        private String date;
        private String degree;
        private String dayResId;
        private String nightResId;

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

        public String getDayResId() {
            return dayResId;
        }

        public void setDayResId(String dayResId) {
            this.dayResId = dayResId;
        }

        public String getNightResId() {
            return nightResId;
        }

        public void setNightResId(String nightResId) {
            this.nightResId = nightResId;
        }

    }
}

/*
 * Mutable record for one day of the seven-day forecast: date and weekday text, daytime weather,
 * wind direction and scale, high and low temperatures, day and night resource strings, an icon
 * name and an update time. Accessors only read or write their own field, with no checks or derived
 * values. The base weather repository emits these as a list.
 */
package com.sybevio.domain.model.index;

/**
 * 首页七天天气预报
 */
public class WeatherSevenDay {
    /**
     * monthDay and weekDay are separate strings; nothing checks that they name the same day.
     */
    private String monthDay;   //七天气预报     日期
    private String weatherName; //七天气预报     白天天气
    private String weekDay;    //七天气预报     星期
    private String windName;   //七天气预报     白天风向
    private String windScale;  //七天气预报     白天风级
    /**
     * Temperatures are ints, unlike the String temperature of the hourly model, so an unset value
     * reads 0, and nothing ensures maxTemp is not below mingTemp.
     */
    private int maxTemp;      //七天气预报     高温
    private int mingTemp;     //七天气预报     低温
    private String resString;  //七天气预报     白天天气对应的动态背景资源
    /**
     * Held independently of resString and resStringNight; this class links none of them.
     */
    private String iconLastName;
    private String updateTime;
    private String resStringNight;  //七天气预报     夜间天气对应的动态背景资源

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getWeatherName() {
        return weatherName;
    }

    public void setWeatherName(String weatherName) {
        this.weatherName = weatherName;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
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

    public int getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public int getMingTemp() {
        return mingTemp;
    }

    public void setMingTemp(int mingTemp) {
        this.mingTemp = mingTemp;
    }

    public String getResString() {
        return resString;
    }

    public void setResString(String resString) {
        this.resString = resString;
    }

    public String getIconLastName() {
        return iconLastName;
    }

    public void setIconLastName(String iconLastName) {
        this.iconLastName = iconLastName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getResStringNight() {
        return resStringNight;
    }

    public void setResStringNight(String resStringNight) {
        this.resStringNight = resStringNight;
    }
}

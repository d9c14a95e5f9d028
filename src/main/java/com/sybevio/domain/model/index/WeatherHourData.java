/*
 * Mutable record for one hourly weather entry: hour, date text, rainfall, wind direction and
 * scale, weather phenomenon, temperature, a resource string and an update time. Every value,
 * temperature and rainfall included, is a String, so producers and consumers handle formatting and
 * parsing. The base weather repository emits lists of these for both past and future hours.
 */
package com.sybevio.domain.model.index;

/**
 * 首页24小时天气
 */
public class WeatherHourData {
    /**
     * hour and dateString are set separately and nothing here keeps them consistent with each
     * other.
     */
    private String hour;
    private String dateString;
    private String rainAmount;   //24小时   降水量
    private String windName;     //24小时   风向
    private String weatherName;  //24小时   天气现象
    private String temp;         //24小时   温度
    private String windScale;    //24小时   风级
    /**
     * Set independently of weatherName; no mapping between the two happens in this class.
     */
    private String weatherResString;
    /**
     * Stored per entry rather than once per list, so items in the same list can carry different
     * values.
     */
    private String updateTime;

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getRainAmount() {
        return rainAmount;
    }

    public void setRainAmount(String rainAmount) {
        this.rainAmount = rainAmount;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getWeatherName() {
        return weatherName;
    }

    public void setWeatherName(String weatherName) {
        this.weatherName = weatherName;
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

    public String getWeatherResString() {
        return weatherResString;
    }

    public void setWeatherResString(String weatherResString) {
        this.weatherResString = weatherResString;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

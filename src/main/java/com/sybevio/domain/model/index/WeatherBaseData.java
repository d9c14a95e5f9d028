/*
 * Holds eleven strings for current weather, each stored and returned unchanged and null until set.
 * Values that read as numbers, such as temp, humidity, pm25, windSpeed and visibility, stay text
 * here. No unit or format is fixed, so callers must parse them and handle a missing value
 * themselves.
 */
package com.sybevio.domain.model.index;

/**
 * No equals or hashCode is defined, so instances compare by identity.
 */
public class WeatherBaseData {
    private String temp;
    private String weatherName;
    private String windDirection;
    private String humidity;
    private String feelingTemp;
    private String pm25;
    private String windSpeed;
    private String visibility;
    /**
     * updateDate, currentDate and pm25UpdateDate are set independently, so the pm25 value can
     * carry a different update time from the other fields; nothing here keeps them consistent.
     */
    private String updateDate;
    private String currentDate;
    private String pm25UpdateDate;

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

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getFeelingTemp() {
        return feelingTemp;
    }

    public void setFeelingTemp(String feelingTemp) {
        this.feelingTemp = feelingTemp;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getPm25UpdateDate() {
        return pm25UpdateDate;
    }

    public void setPm25UpdateDate(String pm25UpdateDate) {
        this.pm25UpdateDate = pm25UpdateDate;
    }
}

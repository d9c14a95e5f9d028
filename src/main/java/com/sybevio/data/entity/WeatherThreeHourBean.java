/*
 * Holds one station's series: a station id, a last-update text and a list of entries, each a flat
 * set of lowercase-named String fields with plain getters and setters. Its shape matches
 * WeatherPerHourBean with the names in lower case, but the two classes share no type, so
 * converting between them means copying field by field. The list is kept by reference and left
 * unsorted, unchecked and possibly null.
 */
package com.sybevio.data.entity;

import java.util.List;

public class WeatherThreeHourBean {

    /**
     * Only text, and never compared with any entry's datetime or bj_datetime.
     */
    private String lastupdatetime;
    private String stationid;
    /**
     * setWeatherdata stores the given list itself, so the caller's later changes to that list show
     * through getWeatherdata.
     */
    private List<WeatherdataEntity> weatherdata;

    public String getLastupdatetime() {
        return lastupdatetime;
    }

    public void setLastupdatetime(String lastupdatetime) {
        this.lastupdatetime = lastupdatetime;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public List<WeatherdataEntity> getWeatherdata() {
        return weatherdata;
    }

    public void setWeatherdata(List<WeatherdataEntity> weatherdata) {
        this.weatherdata = weatherdata;
    }

    public static class WeatherdataEntity {

        private String visibility;
        /**
         * temp, min_temp and max_temp are independent strings, so an entry whose temp falls
         * outside its own min_temp to max_temp range is still kept.
         */
        private String temp;
        private String min_temp;
        private String max_temp;
        /**
         * days_rain and hours_rain are stored as given; neither is computed from the other or from
         * other entries.
         */
        private String days_rain;
        private String datetime;
        private String bj_datetime;
        /**
         * wind_dicrectname, wind_dicrect and wind_scale are set one by one, and updating one
         * leaves the others as they were.
         */
        private String wind_dicrectname;
        private String wind_scale;
        private String wind_dicrect;
        private String hours_rain;
        /**
         * weather and weathername are separate fields and can disagree.
         */
        private String weather;
        private String weathername;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getVisibility() {
            return visibility;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        public String getWeathername() {
            return weathername;
        }

        public void setWeathername(String weathername) {
            this.weathername = weathername;
        }

        public String getDays_rain() {
            return days_rain;
        }

        public void setDays_rain(String days_rain) {
            this.days_rain = days_rain;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getWind_dicrect() {
            return wind_dicrect;
        }

        public void setWind_dicrect(String wind_dicrect) {
            this.wind_dicrect = wind_dicrect;
        }

        public String getMin_temp() {
            return min_temp;
        }

        public void setMin_temp(String min_temp) {
            this.min_temp = min_temp;
        }

        public String getBj_datetime() {
            return bj_datetime;
        }

        public void setBj_datetime(String bj_datetime) {
            this.bj_datetime = bj_datetime;
        }

        public String getWind_dicrectname() {
            return wind_dicrectname;
        }

        public void setWind_dicrectname(String wind_dicrectname) {
            this.wind_dicrectname = wind_dicrectname;
        }

        public String getWind_scale() {
            return wind_scale;
        }

        public void setWind_scale(String wind_scale) {
            this.wind_scale = wind_scale;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getHours_rain() {
            return hours_rain;
        }

        public void setHours_rain(String hours_rain) {
            this.hours_rain = hours_rain;
        }

        public String getMax_temp() {
            return max_temp;
        }

        public void setMax_temp(String max_temp) {
            this.max_temp = max_temp;
        }
    }
}

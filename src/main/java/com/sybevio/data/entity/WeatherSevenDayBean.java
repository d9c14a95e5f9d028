/*
 * Holds a list of per-day forecast records under data, each record a flat set of String fields
 * with plain getters and setters and no logic. Date parts are stored several ways at once: Year,
 * Month and Day, monthday, weekday, startdate, enddate, startforetime and LastDateTime. None of
 * these is derived from or checked against another, so they agree only if whoever set them made
 * them agree. The list is stored by reference and can be null, its order is whatever the setter
 * received, and nothing limits its length, so it need not hold seven entries.
 */
package com.sybevio.data.entity;

import java.util.List;

public class WeatherSevenDayBean {


    /**
     * Null until setData is called; getData returns the same list object, so edits through it
     * change this bean.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private String monthday;
        private String Month;
        private String enddate;
        /**
         * Wind, WindA and WindB are three separate strings. Wind is not built from WindA and WindB
         * here, so each must be set by the caller.
         */
        private String WindB;
        private String Year;
        private String WindA;
        private String startforetime;
        /**
         * WeatherICON and WeatherNICON are separate strings that must each be set on their own,
         * and a null one stays null even when the other is set.
         */
        private String WeatherICON;
        private String WeatherNICON;
        private String Day;
        /**
         * TempMin and TempMax are text, so String.compareTo orders them by characters, not value:
         * "9" sorts after "10". Numeric comparison needs parsing first.
         */
        private String TempMin;
        private String Weather;
        private String vc_times;
        private String AreaID;
        private String weekday;
        private String TempMax;
        private String LastDateTime;
        private String Wind;
        private String startdate;

        public String getMonthday() {
            return monthday;
        }

        public void setMonthday(String monthday) {
            this.monthday = monthday;
        }

        public String getWindB() {
            return WindB;
        }

        public void setWindB(String WindB) {
            this.WindB = WindB;
        }

        public String getWind() {
            return Wind;
        }

        public void setWind(String Wind) {
            this.Wind = Wind;
        }

        public String getWindA() {
            return WindA;
        }

        public void setWindA(String WindA) {
            this.WindA = WindA;
        }

        public String getWeatherNICON() {
            return WeatherNICON;
        }

        public void setWeatherNICON(String WeatherNICON) {
            this.WeatherNICON = WeatherNICON;
        }

        public String getTempMin() {
            return TempMin;
        }

        public void setTempMin(String TempMin) {
            this.TempMin = TempMin;
        }

        public String getAreaID() {
            return AreaID;
        }

        public void setAreaID(String AreaID) {
            this.AreaID = AreaID;
        }

        public String getWeekday() {
            return weekday;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public String getTempMax() {
            return TempMax;
        }

        public void setTempMax(String TempMax) {
            this.TempMax = TempMax;
        }

        public String getLastDateTime() {
            return LastDateTime;
        }

        public void setLastDateTime(String LastDateTime) {
            this.LastDateTime = LastDateTime;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getWeather() {
            return Weather;
        }

        public void setWeather(String Weather) {
            this.Weather = Weather;
        }

        public String getVc_times() {
            return vc_times;
        }

        public void setVc_times(String vc_times) {
            this.vc_times = vc_times;
        }

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public String getStartforetime() {
            return startforetime;
        }

        public void setStartforetime(String startforetime) {
            this.startforetime = startforetime;
        }

        public String getDay() {
            return Day;
        }

        public void setDay(String Day) {
            this.Day = Day;
        }

        public String getWeatherICON() {
            return WeatherICON;
        }

        public void setWeatherICON(String WeatherICON) {
            this.WeatherICON = WeatherICON;
        }


    }
}

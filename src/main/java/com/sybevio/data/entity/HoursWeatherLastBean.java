/*
 * Holds a list of hourly entries, each with six values kept as unparsed strings. The getters
 * return the stored list itself rather than a copy, so changes made through it change the bean,
 * and every field stays null until its setter runs.
 */
package com.sybevio.data.entity;

import java.util.List;

public class HoursWeatherLastBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * Distinct from ProductRadarPicsBean.ResultEntity despite the same simple name, so code that
     * uses both must qualify one of them.
     */
    public static class ResultEntity {
        /**
         * No value is converted here; TEMP, HOUR_RAIN and the rest reach callers exactly as
         * stored.
         */
        private String BJ_DATETIME;
        private String WEATHER;
        private String TEMP;
        private String WIND_DIRECTIONNAME;
        private String WIND_SCALE;
        private String HOUR_RAIN;

        public String getBJ_DATETIME() {
            return BJ_DATETIME;
        }

        public void setBJ_DATETIME(String BJ_DATETIME) {
            this.BJ_DATETIME = BJ_DATETIME;
        }

        public String getWEATHER() {
            return WEATHER;
        }

        public void setWEATHER(String WEATHER) {
            this.WEATHER = WEATHER;
        }

        public String getTEMP() {
            return TEMP;
        }

        public void setTEMP(String TEMP) {
            this.TEMP = TEMP;
        }

        public String getWIND_DIRECTIONNAME() {
            return WIND_DIRECTIONNAME;
        }

        public void setWIND_DIRECTIONNAME(String WIND_DIRECTIONNAME) {
            this.WIND_DIRECTIONNAME = WIND_DIRECTIONNAME;
        }

        public String getWIND_SCALE() {
            return WIND_SCALE;
        }

        public void setWIND_SCALE(String WIND_SCALE) {
            this.WIND_SCALE = WIND_SCALE;
        }

        public String getHOUR_RAIN() {
            return HOUR_RAIN;
        }

        public void setHOUR_RAIN(String HOUR_RAIN) {
            this.HOUR_RAIN = HOUR_RAIN;
        }
    }
}

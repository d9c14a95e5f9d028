/*
 * Holds a list of observation records, each a flat set of String fields with plain getters and
 * setters and no logic. The fields cover station, position, several timestamps, temperature, wind,
 * rain, visibility, weather and PM25. Every field, temperatures and coordinates included, is a
 * String, so comparisons or arithmetic need parsing by the caller, and an empty or non-numeric
 * value passes through unchanged. The list reference is kept as given, not copied. Unset fields
 * and an unset list read as null.
 */
package com.sybevio.data.entity;

import java.util.List;

public class WeatherBaseBean {

    /**
     * Null until setResult is called, so callers must check for null before iterating; an empty
     * list is also stored as is.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * STATIONID is only a string with no uniqueness rule, so two entries with the same value
         * are both kept in the list.
         */
        private String STATIONID;
        private String WIND_SPEED;
        private String MIN_TEMP;
        private String LAT;
        /**
         * LAST_UPDATE, DDATETIME and PM25UpdateTime are three separate text timestamps; none is
         * derived from another or kept in step here.
         */
        private String LAST_UPDATE;
        private String DDATETIME;
        /**
         * WIND_DIRECTION and WIND_DIRECTIONNAME are separate fields, as are WEATHERCODE and
         * WEATHERNAME. Setting one never updates its pair, so the two can disagree.
         */
        private String WIND_DIRECTION;
        /**
         * MAX_TEMP, MIN_TEMP and TEMP are not checked against each other, so a TEMP outside the
         * MIN_TEMP to MAX_TEMP range is stored as given.
         */
        private String MAX_TEMP;
        private String TEMP;
        private String WEATHERCODE;
        private String LON;
        private String VISIBILITY;
        private String HOUR_RAIN;
        private String FEELTEMP;
        private String HUMIDITY;
        private String PM25UpdateTime;
        private String WEATHERNAME;
        private String WIND_DIRECTIONNAME;
        private String PM25;

        public String getSTATIONID() {
            return STATIONID;
        }

        public void setSTATIONID(String STATIONID) {
            this.STATIONID = STATIONID;
        }

        public String getDDATETIME() {
            return DDATETIME;
        }

        public void setDDATETIME(String DDATETIME) {
            this.DDATETIME = DDATETIME;
        }

        public String getLAST_UPDATE() {
            return LAST_UPDATE;
        }

        public void setLAST_UPDATE(String LAST_UPDATE) {
            this.LAST_UPDATE = LAST_UPDATE;
        }

        public String getLAT() {
            return LAT;
        }

        public void setLAT(String LAT) {
            this.LAT = LAT;
        }

        public String getLON() {
            return LON;
        }

        public void setLON(String LON) {
            this.LON = LON;
        }

        public String getTEMP() {
            return TEMP;
        }

        public void setTEMP(String TEMP) {
            this.TEMP = TEMP;
        }

        public String getMAX_TEMP() {
            return MAX_TEMP;
        }

        public void setMAX_TEMP(String MAX_TEMP) {
            this.MAX_TEMP = MAX_TEMP;
        }

        public String getMIN_TEMP() {
            return MIN_TEMP;
        }

        public void setMIN_TEMP(String MIN_TEMP) {
            this.MIN_TEMP = MIN_TEMP;
        }

        public String getHUMIDITY() {
            return HUMIDITY;
        }

        public void setHUMIDITY(String HUMIDITY) {
            this.HUMIDITY = HUMIDITY;
        }

        public String getHOUR_RAIN() {
            return HOUR_RAIN;
        }

        public void setHOUR_RAIN(String HOUR_RAIN) {
            this.HOUR_RAIN = HOUR_RAIN;
        }

        public String getWIND_DIRECTION() {
            return WIND_DIRECTION;
        }

        public void setWIND_DIRECTION(String WIND_DIRECTION) {
            this.WIND_DIRECTION = WIND_DIRECTION;
        }

        public String getWIND_SPEED() {
            return WIND_SPEED;
        }

        public void setWIND_SPEED(String WIND_SPEED) {
            this.WIND_SPEED = WIND_SPEED;
        }

        public String getVISIBILITY() {
            return VISIBILITY;
        }

        public void setVISIBILITY(String VISIBILITY) {
            this.VISIBILITY = VISIBILITY;
        }

        public String getWEATHERCODE() {
            return WEATHERCODE;
        }

        public void setWEATHERCODE(String WEATHERCODE) {
            this.WEATHERCODE = WEATHERCODE;
        }

        public String getPM25() {
            return PM25;
        }

        public void setPM25(String PM25) {
            this.PM25 = PM25;
        }

        public String getFEELTEMP() {
            return FEELTEMP;
        }

        public void setFEELTEMP(String FEELTEMP) {
            this.FEELTEMP = FEELTEMP;
        }

        public String getWIND_DIRECTIONNAME() {
            return WIND_DIRECTIONNAME;
        }

        public void setWIND_DIRECTIONNAME(String WIND_DIRECTIONNAME) {
            this.WIND_DIRECTIONNAME = WIND_DIRECTIONNAME;
        }

        public String getWEATHERNAME() {
            return WEATHERNAME;
        }

        public void setWEATHERNAME(String WEATHERNAME) {
            this.WEATHERNAME = WEATHERNAME;
        }

        public String getPM25UpdateTime() {
            return PM25UpdateTime;
        }

        public void setPM25UpdateTime(String PM25UpdateTime) {
            this.PM25UpdateTime = PM25UpdateTime;
        }
    }
}

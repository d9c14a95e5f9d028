/*
 * Holds one station's series: a station id, a last-update text and a list of weather records, each
 * record a flat set of String fields with plain getters and setters. The outer values describe the
 * whole list, and the entries carry no station id of their own, so a caller that splits the list
 * off loses that link. Nothing sorts, deduplicates or validates entries. The list is kept by
 * reference, so its order and contents are exactly what the setter received.
 */
package com.sybevio.data.entity;

import java.util.List;

public class WeatherPerHourBean {

    /**
     * Stored as text only and never compared with the entries' DATETIME or BJ_DATETIME, so it may
     * be older or newer than any of them.
     */
    private String LASTUPDATETIME;
    private String STATIONID;
    /**
     * Null until setWEATHERDATA is called; getWEATHERDATA hands back the same list object, so
     * edits through it change this bean.
     */
    private List<WEATHERDATAEntity> WEATHERDATA;

    public String getLASTUPDATETIME() {
        return LASTUPDATETIME;
    }

    public void setLASTUPDATETIME(String LASTUPDATETIME) {
        this.LASTUPDATETIME = LASTUPDATETIME;
    }

    public String getSTATIONID() {
        return STATIONID;
    }

    public void setSTATIONID(String STATIONID) {
        this.STATIONID = STATIONID;
    }

    public List<WEATHERDATAEntity> getWEATHERDATA() {
        return WEATHERDATA;
    }

    public void setWEATHERDATA(List<WEATHERDATAEntity> WEATHERDATA) {
        this.WEATHERDATA = WEATHERDATA;
    }

    public static class WEATHERDATAEntity {

        /**
         * MAX_TEMP, MIN_TEMP and TEMP are not checked against each other, so an entry whose TEMP
         * lies outside its own MIN_TEMP and MAX_TEMP is kept as is.
         */
        private String MAX_TEMP;
        private String WIND_SCALE;
        private String DAYS_RAIN;
        /**
         * WIND_DICRECTNAME and WIND_DICRECT are independent, as are WEATHER and WEATHERNAME, and a
         * setter on one leaves the other as it was.
         */
        private String WIND_DICRECTNAME;
        private String WIND_DICRECT;
        private String TEMP;
        private String MIN_TEMP;
        /**
         * DATETIME and BJ_DATETIME are two separate time strings per entry; nothing here converts
         * one into the other.
         */
        private String DATETIME;
        /**
         * HOURS_RAIN and DAYS_RAIN are separate values, and neither is summed from the list here.
         */
        private String HOURS_RAIN;
        private String BJ_DATETIME;
        private String WEATHER;
        private String VISIBILITY;
        private String WEATHERNAME;


        public String getTEMP() {
            return TEMP;
        }

        public void setTEMP(String TEMP) {
            this.TEMP = TEMP;
        }

        public String getVISIBILITY() {
            return VISIBILITY;
        }

        public void setVISIBILITY(String VISIBILITY) {
            this.VISIBILITY = VISIBILITY;
        }

        public String getWEATHERNAME() {
            return WEATHERNAME;
        }

        public void setWEATHERNAME(String WEATHERNAME) {
            this.WEATHERNAME = WEATHERNAME;
        }

        public String getDAYS_RAIN() {
            return DAYS_RAIN;
        }

        public void setDAYS_RAIN(String DAYS_RAIN) {
            this.DAYS_RAIN = DAYS_RAIN;
        }

        public String getDATETIME() {
            return DATETIME;
        }

        public void setDATETIME(String DATETIME) {
            this.DATETIME = DATETIME;
        }

        public String getWIND_DICRECT() {
            return WIND_DICRECT;
        }

        public void setWIND_DICRECT(String WIND_DICRECT) {
            this.WIND_DICRECT = WIND_DICRECT;
        }

        public String getMIN_TEMP() {
            return MIN_TEMP;
        }

        public void setMIN_TEMP(String MIN_TEMP) {
            this.MIN_TEMP = MIN_TEMP;
        }

        public String getBJ_DATETIME() {
            return BJ_DATETIME;
        }

        public void setBJ_DATETIME(String BJ_DATETIME) {
            this.BJ_DATETIME = BJ_DATETIME;
        }

        public String getWIND_DICRECTNAME() {
            return WIND_DICRECTNAME;
        }

        public void setWIND_DICRECTNAME(String WIND_DICRECTNAME) {
            this.WIND_DICRECTNAME = WIND_DICRECTNAME;
        }

        public String getWIND_SCALE() {
            return WIND_SCALE;
        }

        public void setWIND_SCALE(String WIND_SCALE) {
            this.WIND_SCALE = WIND_SCALE;
        }

        public String getWEATHER() {
            return WEATHER;
        }

        public void setWEATHER(String WEATHER) {
            this.WEATHER = WEATHER;
        }

        public String getHOURS_RAIN() {
            return HOURS_RAIN;
        }

        public void setHOURS_RAIN(String HOURS_RAIN) {
            this.HOURS_RAIN = HOURS_RAIN;
        }

        public String getMAX_TEMP() {
            return MAX_TEMP;
        }

        public void setMAX_TEMP(String MAX_TEMP) {
            this.MAX_TEMP = MAX_TEMP;
        }
    }
}

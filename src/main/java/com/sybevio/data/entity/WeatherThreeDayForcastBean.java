/*
 * Wraps a single result record, not a list, of seven String fields, each with a plain getter and
 * setter and no logic. If result was never set, or was set to null, it must be checked before
 * calling any getter on it. VC_YEAR, VC_MONTH, VC_DAY, VC_HOUR and D_ENTERTIME are separate
 * strings; nothing combines them or checks them against each other.
 */
package com.sybevio.data.entity;

public class WeatherThreeDayForcastBean {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        private String D_ENTERTIME;
        private String VC_DAY;
        private String VC_FILENAME;
        private String VC_HOUR;
        /**
         * Held as one string of any length; nothing here splits, trims or parses it.
         */
        private String VC_FORCONTENT;
        private String VC_MONTH;
        private String VC_YEAR;

        public String getVC_FILENAME() {
            return VC_FILENAME;
        }

        public void setVC_FILENAME(String VC_FILENAME) {
            this.VC_FILENAME = VC_FILENAME;
        }

        public String getVC_FORCONTENT() {
            return VC_FORCONTENT;
        }

        public void setVC_FORCONTENT(String VC_FORCONTENT) {
            this.VC_FORCONTENT = VC_FORCONTENT;
        }

        public String getVC_DAY() {
            return VC_DAY;
        }

        public void setVC_DAY(String VC_DAY) {
            this.VC_DAY = VC_DAY;
        }

        public String getD_ENTERTIME() {
            return D_ENTERTIME;
        }

        public void setD_ENTERTIME(String D_ENTERTIME) {
            this.D_ENTERTIME = D_ENTERTIME;
        }

        public String getVC_MONTH() {
            return VC_MONTH;
        }

        public void setVC_MONTH(String VC_MONTH) {
            this.VC_MONTH = VC_MONTH;
        }

        public String getVC_YEAR() {
            return VC_YEAR;
        }

        public void setVC_YEAR(String VC_YEAR) {
            this.VC_YEAR = VC_YEAR;
        }

        public String getVC_HOUR() {
            return VC_HOUR;
        }

        public void setVC_HOUR(String VC_HOUR) {
            this.VC_HOUR = VC_HOUR;
        }
    }
}

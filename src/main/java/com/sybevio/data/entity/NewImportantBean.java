/*
 * Wraps a list of records with seven text fields, including separate year, month, day and hour
 * values, each with a direct getter and setter. Nothing combines the date parts; callers must
 * assemble them themselves, and any of them may be null if never set.
 */
package com.sybevio.data.entity;

import java.util.List;

public class NewImportantBean {
    /**
     * Null until setResult; shared by reference with the caller.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {
        private String VC_FORCONTENT;
        /**
         * Date parts are independent Strings, so no range is enforced; a month of "13" is stored
         * as given.
         */
        private String VC_DAY;
        private String VC_FILENAME;
        private String VC_MONTH;
        private String VC_YEAR;
        private String VC_HOUR;
        /**
         * Separate from the VC_ date parts; nothing keeps the two in step.
         */
        private String D_ENTERTIME;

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

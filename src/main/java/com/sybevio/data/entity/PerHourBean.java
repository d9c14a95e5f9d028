/*
 * Wraps a list of records with nine lowercase-named text fields and a getter and setter for each.
 * All values, including n_aqi and n_pm25, are Strings, so callers parse them before any
 * arithmetic; nothing here validates, converts or defaults them.
 */
package com.sybevio.data.entity;

import java.util.List;

//逐小时
public class PerHourBean {
    /**
     * Null until setResult; the same list instance is returned.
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
         * d_datetime and c_entertime are independent text values; nothing parses them or keeps
         * them consistent.
         */
        private String d_datetime;
        private String c_stationid;
        /**
         * Number-named but String-typed: Double.parseDouble("75") gives 75.0, while a null value
         * throws NullPointerException and an empty one NumberFormatException, so check before
         * parsing.
         */
        private String n_aqi;
        private String c_element;
        private String n_pm25;
        /**
         * Stored as text, so level ordering is lexicographic unless parsed.
         */
        private String c_level;
        private String c_entertime;
        private String c_degree;
        private String c_cityname;

        /**
         * Accessors are declared in a different order from the fields; this has no effect on how
         * values are read or written.
         */
        public String getC_degree() {
            return c_degree;
        }

        public void setC_degree(String c_degree) {
            this.c_degree = c_degree;
        }

        public String getC_stationid() {
            return c_stationid;
        }

        public void setC_stationid(String c_stationid) {
            this.c_stationid = c_stationid;
        }

        public String getN_aqi() {
            return n_aqi;
        }

        public void setN_aqi(String n_aqi) {
            this.n_aqi = n_aqi;
        }

        public String getN_pm25() {
            return n_pm25;
        }

        public void setN_pm25(String n_pm25) {
            this.n_pm25 = n_pm25;
        }

        public String getC_entertime() {
            return c_entertime;
        }

        public void setC_entertime(String c_entertime) {
            this.c_entertime = c_entertime;
        }

        public String getD_datetime() {
            return d_datetime;
        }

        public void setD_datetime(String d_datetime) {
            this.d_datetime = d_datetime;
        }

        public String getC_element() {
            return c_element;
        }

        public void setC_element(String c_element) {
            this.c_element = c_element;
        }

        public String getC_level() {
            return c_level;
        }

        public void setC_level(String c_level) {
            this.c_level = c_level;
        }

        public String getC_cityname() {
            return c_cityname;
        }

        public void setC_cityname(String c_cityname) {
            this.c_cityname = c_cityname;
        }
    }
}

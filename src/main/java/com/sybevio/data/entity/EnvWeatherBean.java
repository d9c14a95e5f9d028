/*
 * Holds a list of result records, each a flat set of text values plus one untyped value, with a
 * plain getter and setter for every field. Nothing is computed or checked: setters store the given
 * reference and getters hand the same reference back, so an unset field reads as null.
 */
package com.sybevio.data.entity;

import java.util.List;

//生活环境气象指数
public class EnvWeatherBean {
    /**
     * Stays null until setResult is called; the list is kept by reference, so changes made through
     * getResult also change this object's data.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * Static nested, so records can be created without an enclosing EnvWeatherBean instance.
     */
    public static class ResultEntity {
        /**
         * Declared as Object rather than String, so it accepts any value; callers must check its
         * runtime type before casting it.
         */
        private Object C_DESC;
        private String C_NAME;
        private String C_LEVEL;
        private String C_CODE;
        private String C_CLASSTYPE;
        /**
         * Kept as raw text; no date parsing happens here, so any format is stored exactly as
         * given.
         */
        private String D_ENTERTIME;
        private String D_FOREDATE;
        private String C_SUGGEST;
        private String C_VALUE;

        /**
         * Returns the stored reference unchanged, which may be null or any type.
         */
        public Object getC_DESC() {
            return C_DESC;
        }

        public void setC_DESC(Object C_DESC) {
            this.C_DESC = C_DESC;
        }

        public String getC_NAME() {
            return C_NAME;
        }

        public void setC_NAME(String C_NAME) {
            this.C_NAME = C_NAME;
        }

        public String getC_LEVEL() {
            return C_LEVEL;
        }

        public void setC_LEVEL(String C_LEVEL) {
            this.C_LEVEL = C_LEVEL;
        }

        public String getC_CODE() {
            return C_CODE;
        }

        public void setC_CODE(String C_CODE) {
            this.C_CODE = C_CODE;
        }

        public String getC_CLASSTYPE() {
            return C_CLASSTYPE;
        }

        public void setC_CLASSTYPE(String C_CLASSTYPE) {
            this.C_CLASSTYPE = C_CLASSTYPE;
        }

        public String getD_ENTERTIME() {
            return D_ENTERTIME;
        }

        public void setD_ENTERTIME(String D_ENTERTIME) {
            this.D_ENTERTIME = D_ENTERTIME;
        }

        public String getD_FOREDATE() {
            return D_FOREDATE;
        }

        public void setD_FOREDATE(String D_FOREDATE) {
            this.D_FOREDATE = D_FOREDATE;
        }

        public String getC_SUGGEST() {
            return C_SUGGEST;
        }

        public void setC_SUGGEST(String C_SUGGEST) {
            this.C_SUGGEST = C_SUGGEST;
        }

        public String getC_VALUE() {
            return C_VALUE;
        }

        public void setC_VALUE(String C_VALUE) {
            this.C_VALUE = C_VALUE;
        }
    }
}

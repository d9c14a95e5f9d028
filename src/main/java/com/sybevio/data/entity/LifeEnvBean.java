/*
 * Wraps a list of records, each with seven text fields and a plain getter and setter per field.
 * Its records have the same String fields as those in EnvWeatherBean apart from C_DESC and
 * D_FOREDATE, so the two record types are not interchangeable even where their data overlaps.
 */
package com.sybevio.data.entity;

import java.util.List;

//生活气象指数
public class LifeEnvBean {
    /**
     * Null until set; stored and returned as the same list instance.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {
        private String C_NAME;
        /**
         * Kept as text, so ordering is lexicographic: compared as strings, "10" sorts before "9"
         * unless the caller parses it.
         */
        private String C_LEVEL;
        private String C_CODE;
        private String C_CLASSTYPE;
        /**
         * Raw text with no format check; whatever the setter receives is returned unchanged.
         */
        private String D_ENTERTIME;
        private String C_SUGGEST;
        private String C_VALUE;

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

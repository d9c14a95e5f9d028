/*
 * Wraps a list of records holding sixteen text fields, each with its own getter and setter and no
 * other logic. Unlike the records of ImportantWeatherBean, PDFListBean and ProductWaringBean,
 * which type VC_MAN, N_SIZE and N_CLICKNUM as Object, this record types them as String, so values
 * read from it can be used as text without casting. Every field starts null and keeps whatever
 * reference its setter last received.
 */
package com.sybevio.data.entity;

import java.util.List;

public class NewWarningBean {
    /**
     * Null until set; getResult returns the stored list itself.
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
         * Like every field below, only stored and returned; no value check or default is applied.
         */
        private String VC_ZAB;
        private String VC_CONTENT;
        private String VC_FILENAME;
        private String VC_FILETYPE;
        private String VC_FORCONTENT;
        /**
         * Text, so comparing levels as strings is lexicographic: "10" would sort before "2".
         */
        private String VC_LEVEL;
        private String VC_MAN;
        /**
         * VC_PATH and VC_URLPATH are separate fields; setting one does not derive or update the
         * other.
         */
        private String VC_PATH;
        private String VC_URLPATH;
        private String VC_TERMS;
        /**
         * String here, so a size needs parsing before arithmetic; Long.parseLong("2048") gives
         * 2048, while null or "" throws NumberFormatException.
         */
        private String N_SIZE;
        private String VC_ZFLAG;
        /**
         * Raw text; no parsing or format check happens on set or get.
         */
        private String D_UPDATETIME;
        private String VC_FILECLASS;
        /**
         * String like N_SIZE, so the same parsing rule applies before any counting.
         */
        private String N_CLICKNUM;
        private String VC_TYPE;

        public String getVC_ZAB() {
            return VC_ZAB;
        }

        public void setVC_ZAB(String VC_ZAB) {
            this.VC_ZAB = VC_ZAB;
        }

        public String getVC_CONTENT() {
            return VC_CONTENT;
        }

        public void setVC_CONTENT(String VC_CONTENT) {
            this.VC_CONTENT = VC_CONTENT;
        }

        public String getVC_FILENAME() {
            return VC_FILENAME;
        }

        public void setVC_FILENAME(String VC_FILENAME) {
            this.VC_FILENAME = VC_FILENAME;
        }

        public String getVC_FILETYPE() {
            return VC_FILETYPE;
        }

        public void setVC_FILETYPE(String VC_FILETYPE) {
            this.VC_FILETYPE = VC_FILETYPE;
        }

        public String getVC_FORCONTENT() {
            return VC_FORCONTENT;
        }

        public void setVC_FORCONTENT(String VC_FORCONTENT) {
            this.VC_FORCONTENT = VC_FORCONTENT;
        }

        public String getVC_LEVEL() {
            return VC_LEVEL;
        }

        public void setVC_LEVEL(String VC_LEVEL) {
            this.VC_LEVEL = VC_LEVEL;
        }

        public String getVC_MAN() {
            return VC_MAN;
        }

        public void setVC_MAN(String VC_MAN) {
            this.VC_MAN = VC_MAN;
        }

        public String getVC_PATH() {
            return VC_PATH;
        }

        public void setVC_PATH(String VC_PATH) {
            this.VC_PATH = VC_PATH;
        }

        public String getVC_URLPATH() {
            return VC_URLPATH;
        }

        public void setVC_URLPATH(String VC_URLPATH) {
            this.VC_URLPATH = VC_URLPATH;
        }

        public String getVC_TERMS() {
            return VC_TERMS;
        }

        public void setVC_TERMS(String VC_TERMS) {
            this.VC_TERMS = VC_TERMS;
        }

        public String getN_SIZE() {
            return N_SIZE;
        }

        public void setN_SIZE(String N_SIZE) {
            this.N_SIZE = N_SIZE;
        }

        public String getVC_ZFLAG() {
            return VC_ZFLAG;
        }

        public void setVC_ZFLAG(String VC_ZFLAG) {
            this.VC_ZFLAG = VC_ZFLAG;
        }

        public String getD_UPDATETIME() {
            return D_UPDATETIME;
        }

        public void setD_UPDATETIME(String D_UPDATETIME) {
            this.D_UPDATETIME = D_UPDATETIME;
        }

        public String getVC_FILECLASS() {
            return VC_FILECLASS;
        }

        public void setVC_FILECLASS(String VC_FILECLASS) {
            this.VC_FILECLASS = VC_FILECLASS;
        }

        public String getN_CLICKNUM() {
            return N_CLICKNUM;
        }

        public void setN_CLICKNUM(String N_CLICKNUM) {
            this.N_CLICKNUM = N_CLICKNUM;
        }

        public String getVC_TYPE() {
            return VC_TYPE;
        }

        public void setVC_TYPE(String VC_TYPE) {
            this.VC_TYPE = VC_TYPE;
        }
    }
}

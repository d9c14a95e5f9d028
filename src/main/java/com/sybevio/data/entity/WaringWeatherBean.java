/*
 * Holds a list of result entries, each a flat record of eight String fields and three Object
 * fields with plain getters and setters and no logic. The outer object keeps the list it is given,
 * not a copy, so the caller's later edits to that list show through getResult. A list never set
 * reads as null, and an empty list is stored as is, so callers iterating it must handle both.
 */
package com.sybevio.data.entity;

import java.util.List;

public class WaringWeatherBean {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Kept as text, with no date parsing or format check, and none of the other fields is
         * derived from it.
         */
        private String D_UPDATETIME;
        /**
         * N_CLICKNUM, N_SIZE and VC_MAN are typed Object, so they take any value. Readers must
         * check the runtime type before casting or risk a ClassCastException.
         */
        private Object N_CLICKNUM;
        private Object N_SIZE;
        private String VC_FILECLASS;
        private String VC_FILENAME;
        private String VC_FILETYPE;
        private Object VC_MAN;
        private String VC_PATH;
        /**
         * VC_WARNINGLEVEL, VC_WARNINGOPR and VC_WARNINGTYPE are independent strings with no
         * allowed-value check, so any text, null or empty string is accepted.
         */
        private String VC_WARNINGLEVEL;
        private String VC_WARNINGOPR;
        private String VC_WARNINGTYPE;

        public String getD_UPDATETIME() {
            return D_UPDATETIME;
        }

        public void setD_UPDATETIME(String D_UPDATETIME) {
            this.D_UPDATETIME = D_UPDATETIME;
        }

        public String getVC_FILENAME() {
            return VC_FILENAME;
        }

        public void setVC_FILENAME(String VC_FILENAME) {
            this.VC_FILENAME = VC_FILENAME;
        }

        public Object getVC_MAN() {
            return VC_MAN;
        }

        public void setVC_MAN(Object VC_MAN) {
            this.VC_MAN = VC_MAN;
        }

        public String getVC_FILETYPE() {
            return VC_FILETYPE;
        }

        public void setVC_FILETYPE(String VC_FILETYPE) {
            this.VC_FILETYPE = VC_FILETYPE;
        }

        public Object getN_SIZE() {
            return N_SIZE;
        }

        public void setN_SIZE(Object N_SIZE) {
            this.N_SIZE = N_SIZE;
        }

        public String getVC_PATH() {
            return VC_PATH;
        }

        public void setVC_PATH(String VC_PATH) {
            this.VC_PATH = VC_PATH;
        }

        public String getVC_FILECLASS() {
            return VC_FILECLASS;
        }

        public void setVC_FILECLASS(String VC_FILECLASS) {
            this.VC_FILECLASS = VC_FILECLASS;
        }

        public String getVC_WARNINGTYPE() {
            return VC_WARNINGTYPE;
        }

        public void setVC_WARNINGTYPE(String VC_WARNINGTYPE) {
            this.VC_WARNINGTYPE = VC_WARNINGTYPE;
        }

        public Object getN_CLICKNUM() {
            return N_CLICKNUM;
        }

        public void setN_CLICKNUM(Object N_CLICKNUM) {
            this.N_CLICKNUM = N_CLICKNUM;
        }

        public String getVC_WARNINGOPR() {
            return VC_WARNINGOPR;
        }

        public void setVC_WARNINGOPR(String VC_WARNINGOPR) {
            this.VC_WARNINGOPR = VC_WARNINGOPR;
        }

        public String getVC_WARNINGLEVEL() {
            return VC_WARNINGLEVEL;
        }

        public void setVC_WARNINGLEVEL(String VC_WARNINGLEVEL) {
            this.VC_WARNINGLEVEL = VC_WARNINGLEVEL;
        }
    }
}

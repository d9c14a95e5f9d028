/*
 * Wraps a list of file-style record entries, each holding five text fields and three untyped
 * Object fields, with direct getters and setters. No logic runs here; values are stored exactly as
 * passed and unset fields read as null.
 */
package com.sybevio.data.entity;

import java.util.List;

//重要天气指导
public class ImportantWeatherBean {
    /**
     * Null until setResult runs; held by reference, not copied.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {
        private String D_UPDATETIME;
        private String VC_FILENAME;
        /**
         * VC_MAN, N_SIZE and N_CLICKNUM are Object, so they may hold a number, text or null; read
         * them with instanceof checks or String.valueOf rather than a blind cast, noting that
         * String.valueOf turns null into the text "null".
         */
        private Object VC_MAN;
        private String VC_FILETYPE;
        private Object N_SIZE;
        /**
         * Raw text; this class neither joins nor checks it.
         */
        private String VC_PATH;
        private String VC_FILECLASS;
        private Object N_CLICKNUM;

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

        public Object getN_CLICKNUM() {
            return N_CLICKNUM;
        }

        public void setN_CLICKNUM(Object N_CLICKNUM) {
            this.N_CLICKNUM = N_CLICKNUM;
        }
    }
}

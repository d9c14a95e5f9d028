/*
 * Plain holder that Gson fills by reflection: the outer object carries the list, and each
 * ResultEntity carries one code with its names as strings. The getters return whatever Gson set,
 * so a key missing from the JSON leaves that field null, and result stays null when the response
 * has no result array.
 */
package com.privifen.nanjingair.models;

import java.util.List;

/**
 * Gson target for a response whose top-level object holds a "result" array of weather code
 * entries.
 */
public class WeatherCodeList {

    /**
     * Null until it is set or filled, so check it before iterating.
     */
    private List<ResultEntity> result;

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Field names stay upper-case because Gson matches JSON keys to field names by default.
     * Renaming a field would leave its value null.
     */
    public static class ResultEntity {
        private String WEATHERCODE;
        private String WEATHERNAME;
        private String ENGLISHNAME;

        public void setWEATHERCODE(String WEATHERCODE) {
            this.WEATHERCODE = WEATHERCODE;
        }

        public void setWEATHERNAME(String WEATHERNAME) {
            this.WEATHERNAME = WEATHERNAME;
        }

        public void setENGLISHNAME(String ENGLISHNAME) {
            this.ENGLISHNAME = ENGLISHNAME;
        }

        public String getWEATHERCODE() {
            return WEATHERCODE;
        }

        public String getWEATHERNAME() {
            return WEATHERNAME;
        }

        public String getENGLISHNAME() {
            return ENGLISHNAME;
        }
    }
}

/*
 * Holds a list whose entries each carry one url string; a list that was never set stays null, so
 * callers check it before iterating.
 */
package com.sybevio.data.entity;

import java.util.List;

public class ProductRadarPicsBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

/*
 * Holds a single result string, null until setResult is called.
 */
package com.sybevio.data.entity.index;

public class ShareContent {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

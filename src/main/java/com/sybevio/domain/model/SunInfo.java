package com.sybevio.domain.model;

public class SunInfo {
    private String downriseTime;
    private String downdownTime;
    private String time;
    private String data;

    public String getDownriseTime() {
        return downriseTime;
    }

    public void setDownriseTime(String downriseTime) {
        this.downriseTime = downriseTime;
    }

    public String getDowndownTime() {
        return downdownTime;
    }

    public void setDowndownTime(String downdownTime) {
        this.downdownTime = downdownTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

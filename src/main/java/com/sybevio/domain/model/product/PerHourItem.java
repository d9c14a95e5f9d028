/*
 * Plain data holder for one hourly entry: an int number and three strings, info, time and
 * showTime, each read and written only through its own getter and setter, with no checks and
 * nothing derived.
 */
package com.sybevio.domain.model.product;

public class PerHourItem {
    private int number;
    private String info;
    private String time;
    private String showTime;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}

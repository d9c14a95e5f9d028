/*
 * Plain data holder for one warning: four strings, warninginfo, time, resString and path, each set
 * and read through its own accessor pair; nothing is validated, so a field stays null until its
 * setter runs.
 */
package com.sybevio.domain.model.product;

public class WarningInfo {
    private String warninginfo;
    private String time;
    private String resString;
    private String path;

    public String getWarninginfo() {
        return warninginfo;
    }

    public void setWarninginfo(String warninginfo) {
        this.warninginfo = warninginfo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getResString() {
        return resString;
    }

    public void setResString(String resString) {
        this.resString = resString;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

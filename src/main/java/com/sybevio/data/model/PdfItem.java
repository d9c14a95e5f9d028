/*
 * Holds url, title and formatUpadateTime strings unchanged; the getter and setter keep that
 * spelling, so callers must use getFormatUpadateTime and setFormatUpadateTime.
 */
package com.sybevio.data.model;

public class PdfItem {
    private String url;
    private String title;
    private String formatUpadateTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFormatUpadateTime() {
        return formatUpadateTime;
    }

    public void setFormatUpadateTime(String formatUpadateTime) {
        this.formatUpadateTime = formatUpadateTime;
    }
}

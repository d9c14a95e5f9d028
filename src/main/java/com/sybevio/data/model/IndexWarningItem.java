/*
 * Holds name, logo and pdfUrl strings as given; each stays null until set, since nothing supplies
 * a default.
 */
package com.sybevio.data.model;

public class IndexWarningItem {
    private String name;
    private String logo;
    private String pdfUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }
}

/*
 * Holds two strings, version and download, exactly as set; nothing here compares versions or
 * checks the download value.
 */
package com.sybevio.data.entity;

public class IndexUpdateReponse {
    private String version;
    private String download;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}

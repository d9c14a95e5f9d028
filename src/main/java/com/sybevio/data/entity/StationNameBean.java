/*
 * Holds one station record in fifteen String fields and one int, each with a plain getter and
 * setter and no other logic, so a getter returns exactly what its setter last received. Until set,
 * the strings read as null and result reads as 0. The fields form five name groups, location,
 * stationName, stationID, longitude and latitude, each in a plain, _d and _f form. Nothing here
 * keeps the three forms of a group in step or checks one against another.
 */
package com.sybevio.data.entity;

public class StationNameBean {

    private String location_d;
    private String stationName;
    private String location;
    private String stationID;
    private String location_f;
    private String stationName_d;
    /**
     * Longitude and latitude, in every form, are Strings, so any numeric use needs parsing by the
     * caller. A null, empty or non-numeric value is stored without complaint.
     */
    private String longitude;
    /**
     * The one primitive field: an unset result reads as 0, so 0 cannot be told apart from never
     * having been set.
     */
    private int result;
    private String stationName_f;
    private String stationID_d;
    private String stationID_f;
    private String latitude;
    private String longitude_d;
    private String longitude_f;
    private String latitude_f;
    private String latitude_d;

    public void setLongitude_d(String longitude_d) {
        this.longitude_d = longitude_d;
    }

    public void setLatitude_f(String latitude_f) {
        this.latitude_f = latitude_f;
    }

    public void setLongitude_f(String longitude_f) {
        this.longitude_f = longitude_f;
    }

    public void setLatitude_d(String latitude_d) {
        this.latitude_d = latitude_d;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setStationName_f(String stationName_f) {
        this.stationName_f = stationName_f;
    }

    public void setStationName_d(String stationName_d) {
        this.stationName_d = stationName_d;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStationID_f(String stationID_f) {
        this.stationID_f = stationID_f;
    }

    public void setStationID_d(String stationID_d) {
        this.stationID_d = stationID_d;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_f(String location_f) {
        this.location_f = location_f;
    }

    public void setLocation_d(String location_d) {
        this.location_d = location_d;
    }

    public void setStationID(String stationID) {
        this.stationID = stationID;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Getters do no defaulting: a field never set comes back null, so callers must check before
     * use.
     */
    public String getLongitude_d() {
        return longitude_d;
    }

    public String getLatitude_f() {
        return latitude_f;
    }

    public String getLongitude_f() {
        return longitude_f;
    }

    public String getLatitude_d() {
        return latitude_d;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getStationName_f() {
        return stationName_f;
    }

    public String getStationName_d() {
        return stationName_d;
    }

    public int getResult() {
        return result;
    }

    public String getStationID_f() {
        return stationID_f;
    }

    public String getStationID_d() {
        return stationID_d;
    }

    public String getLocation_d() {
        return location_d;
    }

    public String getStationName() {
        return stationName;
    }

    public String getLocation() {
        return location;
    }

    public String getLocation_f() {
        return location_f;
    }

    public String getStationID() {
        return stationID;
    }

    public String getLongitude() {
        return longitude;
    }
}

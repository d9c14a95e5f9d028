/*
 * Holds one city's weather as a mutable bean: a location name, an integer weather state and a
 * degree value kept as text, each read and written through a plain getter and setter.
 */
package com.privifen.nanjingair.models;

public class OtherCityWeather {

    private String location;
    private int weatherState;
    private String degree;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getWeatherState() {
        return weatherState;
    }

    public void setWeatherState(int weatherState) {
        this.weatherState = weatherState;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }
}

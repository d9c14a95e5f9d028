/*
 * Holds a name and an icon resource string, set only by the getInstance factory; with no setters,
 * both values stay as created.
 */
package com.privifen.nanjingair.models;

public class WeatherProduct {

    private String name;
    private String iconRes;

    public static WeatherProduct getInstance(String name, String iconRes) {
        WeatherProduct product = new WeatherProduct();
        product.name = name;
        product.iconRes = iconRes;
        return product;
    }

    public String getName() {
        return name;
    }

    public String getIconRes() {
        return iconRes;
    }
}

/*
 * Holds a name, level and suggestion as plain strings; level is not a number here, so any ordering
 * or comparison of levels is up to callers.
 */
package com.sybevio.data.entity.lifeweather;

public class LifeIndexBean {
    private String name;
    private String level;
    private String suggest;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
}

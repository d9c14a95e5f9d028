/*
 * Callbacks that deliver two lists of URL strings, plus start-time and end-time texts.
 */
package com.privifen.nanjingair.views.activities.products;

import java.util.List;

public interface IRadarView {

    void onDansLoaded(List<String> urls);
    void onPicsLoaded(List<String> urls);
    void onStartTimeTextLoaded(String startTime);
    void onEndTimeTextLoaded(String endTime);
}

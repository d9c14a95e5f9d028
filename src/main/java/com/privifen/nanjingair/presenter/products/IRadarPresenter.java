/*
 * Contract for a radar presenter: loading three kinds of URL lists for a time window, and checking
 * picked times.
 */
package com.privifen.nanjingair.presenter.products;

import java.util.Date;

public interface IRadarPresenter {
    void requestPicUrlLists(Date startTime, Date endTime);

    void requestDansLists(Date startTime, Date endTime);

    void requestWeixinPicUrlLists(Date startTime, Date endTime);

    boolean isValide(String hour, String minute, boolean isStartTime);
}

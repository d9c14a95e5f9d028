package com.sybevio.data.repository;

import static org.junit.Assert.assertTrue;

import com.privifen.nanjingair.TestServer;
import com.sybevio.data.entity.ProductRadarPicsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class ProductWeatherRepositoryTest {

    /**
     * The server refuses the times (HTTP 400): the IOException has no cause, and it must reach
     * onError, not end as onCompleted (what onError(null) becomes after observeOn).
     */
    @Test
    public void failedRequestReachesOnError() {
        TestServer.data();
        final Object[] end = {null};
        new ProductWeatherRepository().getRadarPics("now", "later").subscribe(new Subscriber<ProductRadarPicsBean>() {
            @Override
            public void onCompleted() {
                end[0] = "completed";
            }

            @Override
            public void onError(Throwable e) {
                end[0] = e;
            }

            @Override
            public void onNext(ProductRadarPicsBean bean) {
                end[0] = bean;
            }
        });
        TestServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return end[0] != null;
            }
        });
        assertTrue(String.valueOf(end[0]), end[0] instanceof IOException);
    }
}

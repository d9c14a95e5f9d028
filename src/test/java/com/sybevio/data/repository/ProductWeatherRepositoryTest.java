/*
 * Rx tests for ProductWeatherRepository requests answered by TestServer. A rejected request must
 * end in onError with an IOException. The hourly list must show the minute of its entry time and
 * then complete. assertFails is also used by WeatherForcastRespositoryTest.
 */
package com.sybevio.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privifen.nanjingair.TestServer;
import com.sybevio.domain.model.product.PerHourItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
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
        // "now" and "later" are times the server refuses, so the request fails without a cause.
        assertFails(new ProductWeatherRepository().getRadarPics("now", "later"));
    }

    /** Subscribes and waits for the request's end: it must be onError with an IOException. */
    static void assertFails(Observable<?> request) {
        // A one-slot array lets the anonymous subscriber write back to the test method. Whichever
        // callback runs last leaves its value there.
        final Object[] end = {null};
        request.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                end[0] = "completed";
            }

            @Override
            public void onError(Throwable e) {
                end[0] = e;
            }

            @Override
            public void onNext(Object data) {
                end[0] = data;
            }
        });
        // Any non-null end stops the wait: an item, "completed" or an error.
        TestServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return end[0] != null;
            }
        });
        // An item or "completed" also fails here, since neither is an IOException. The message
        // shows what arrived instead.
        assertTrue(String.valueOf(end[0]), end[0] instanceof IOException);
    }

    /**
     * The hourly air quality entered at 08:20:00.500: the list shows 08:20 (the fraction is no
     * second count), and the request completes after its list.
     */
    @Test
    public void perHourItemsShowTheEntryMinuteAndComplete() throws Exception {
        // The region file is rewritten so that the entry time carries a .500 fraction; the finally
        // block restores the sample text.
        Path region = TestServer.data().resolve("region/320100.json");
        String sample = new String(Files.readAllBytes(region), StandardCharsets.UTF_8);
        Files.write(region, sample.replace("\"c_entertime\":\"2025-03-15 08:20:00.0\"",
                "\"c_entertime\":\"2025-03-15 08:20:00.500\"").getBytes(StandardCharsets.UTF_8));
        try {
            // seen records the callbacks in the order they arrive, so the final check also proves
            // no error came and completion came last.
            final List<Object> seen = new ArrayList<>();
            new ProductWeatherRepository().getPerHourItems().subscribe(new Subscriber<List<PerHourItem>>() {
                @Override
                public void onCompleted() {
                    seen.add("completed");
                }

                @Override
                public void onError(Throwable e) {
                    seen.add(e);
                }

                @Override
                public void onNext(List<PerHourItem> items) {
                    // Only the first item's show time is recorded, which makes one entry per
                    // onNext.
                    seen.add(items.get(0).getShowTime());
                }
            });
            TestServer.waitFor(() -> seen.contains("completed"));
            // The expected list holds one show time without seconds or fraction, ending in 更新,
            // followed by "completed".
            assertEquals("[2025-03-15 08:20 更新, completed]", seen.toString());
        } finally {
            Files.write(region, sample.getBytes(StandardCharsets.UTF_8));
        }
    }
}

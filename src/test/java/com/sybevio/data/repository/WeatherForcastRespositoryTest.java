/*
 * All four forecast requests of WeatherForcastRespository are sent for a station the server lacks,
 * after the three-day table file is deleted. Each request must end in an IOException through
 * assertFails rather than never ending. The static Constants fields and the table file are shared,
 * so both are restored in the finally block.
 */
package com.sybevio.data.repository;

import static com.sybevio.data.repository.ProductWeatherRepositoryTest.assertFails;

import com.privifen.nanjingair.TestServer;
import com.sybevio.data.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class WeatherForcastRespositoryTest {

    /**
     * A station the server has no forecast for, and no three-day table: each forecast request
     * ends in onError (HTTP 404), none waits forever.
     */
    @Test
    public void failedForecastsReachOnError() throws Exception {
        Path threeDays = TestServer.data().resolve("tables/Get3DaysDataServlet.json");
        // The table is read before deletion so the finally block can write it back.
        byte[] table = Files.readAllBytes(threeDays);
        String hours = Constants.future24Hours;
        String days = Constants.future7days;
        // The chained assignment gives both station constants the same missing value.
        Constants.future24Hours = Constants.future7days = "99999";
        Files.delete(threeDays);
        try {
            WeatherForcastRespository respository = new WeatherForcastRespository();
            assertFails(respository.weatherPerHour());
            assertFails(respository.weatherPerThreeHour());
            assertFails(respository.weatherSevenDay());
            assertFails(respository.weatherThreeDayForcast());
        } finally {
            Files.write(threeDays, table);
            Constants.future24Hours = hours;
            Constants.future7days = days;
        }
    }
}

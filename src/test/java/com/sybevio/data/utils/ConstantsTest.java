/*
 * Checks two entries of the weather code table, and that the table holds one entry per code in
 * WEATHERCODE, which a duplicate code would break. It also checks the app's name resource.
 */
package com.sybevio.data.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void weatherCodeTableNamesEachCode() {
        assertEquals("晴", Constants.getWeatherData().get("00"));
        assertEquals("霾", Constants.getWeatherData().get("53"));
        assertEquals(Constants.WEATHERCODE.length, Constants.getWeatherData().size());
        assertEquals("南京气象", RuntimeEnvironment.getApplication().getString(com.privifen.nanjingair.R.string.app_name));
    }
}

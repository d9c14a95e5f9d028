package com.sybevio.data.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.GregorianCalendar;

public class LunarTest {

    @Test
    public void monthNamesFollowTheLunarYear() {
        assertEquals("腊月", new Lunar(new GregorianCalendar(2024, 1, 9)).toMonthString());
        assertEquals("正月", new Lunar(new GregorianCalendar(2024, 1, 10)).toMonthString());
        assertEquals("闰二月", new Lunar(new GregorianCalendar(2023, 2, 22)).toMonthString());
        assertEquals("闰六月", new Lunar(new GregorianCalendar(2025, 6, 25)).toMonthString());
        assertEquals("十一月", new Lunar(new GregorianCalendar(2024, 11, 1)).toMonthString());
    }
}

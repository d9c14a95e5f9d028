/*
 * Declares an empty public class that has no fields or methods.
 */
package com.sybevio.data.net;

public class WeatherForcastAPI {
}

/*
 * Empty model class with no fields or methods, so it carries no data.
 */
package com.sybevio.domain.model;

public class WeatherPerSixHour {
}

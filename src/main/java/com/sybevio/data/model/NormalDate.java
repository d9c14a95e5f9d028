/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.sybevio.data.model;

public class NormalDate {

}

/*
 * Wraps a JSON string and deserializes it with Gson into whatever Type the caller names; the
 * constructor also prints the raw string to standard output.
 */
package com.sybevio.data.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 转换json数据
 */
public class GsonObjectFormatter<T> {
    private final Gson gson;
    private final String jsonString;

    public GsonObjectFormatter(String jsonString) {
        System.out.println(jsonString);
        gson = new Gson();
        this.jsonString = jsonString;
    }

    /**
     * method for get object from json string
     */
    public <E> E getObjectFromType(Type type) throws Exception {
        // A null string throws NullPointerException. E is inferred at the call site, so an
        // assignment that disagrees with the Type fails there with ClassCastException.
        if (this.jsonString == null)
            throw new NullPointerException("json string parsed error!");
        return this.gson.fromJson(jsonString, type);
    }
}

/*
 * Turns Gson's parse tree into plain Java collections so callers read fields with defaults instead
 * of exceptions. parseJson converts the tree through the recursive toValue. The getters then fall
 * back to "", 0 or null when a key is missing or holds another kind of value.
 */
package com.privifen.nanjingair.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSON object as a map: nested objects are JsonMaps, arrays are Lists, and every other value is
 * kept as its text (numbers too); JSON null is kept as null.
 */
public class JsonMap extends HashMap<String, Object> {

    /**
     * Returns null for null, empty or malformed input, and for JSON that is not an object.
     */
    public static JsonMap parseJson(String json) {
        try {
            // Null input makes the parse throw, and malformed text throws a Gson exception; the
            // catch covers both. Empty text parses to JsonNull, which toValue turns into null, so
            // the instanceof test fails.
            Object value = toValue(JsonParser.parseString(json));
            return value instanceof JsonMap ? (JsonMap) value : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Object toValue(JsonElement element) {
        if (element.isJsonObject()) {
            JsonMap map = new JsonMap();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<Object>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list;
        }
        // getAsString gives the text of any JSON primitive: a number keeps its JSON spelling, so
        // 1.50 stays "1.50", and true becomes "true".
        return element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * "" for a missing or null value.
     */
    public String getString(String key) {
        Object value = get(key);
        // A nested map or list comes back as its Java toString text, not as JSON.
        return value == null ? "" : value.toString();
    }

    /**
     * Reads numbers and numeric text ("200"); 0 otherwise.
     */
    public int getInt(String key) {
        try {
            // Whitespace is trimmed first, but "1.5" or a value beyond the int range throws
            // NumberFormatException and gives 0.
            return Integer.parseInt(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public JsonMap getMap(String key) {
        Object value = get(key);
        // Null when the key is missing or does not hold an object, so callers must check before
        // reading further.
        return value instanceof JsonMap ? (JsonMap) value : null;
    }

    /**
     * The objects of an array (an empty list for []), or null if the value is missing or not an
     * array.
     */
    public List<JsonMap> getListMap(String key) {
        Object value = get(key);
        if (!(value instanceof List)) {
            return null;
        }
        List<JsonMap> list = new ArrayList<JsonMap>();
        for (Object item : (List<?>) value) {
            // Items that are not objects, such as strings or nested arrays, are skipped, so the
            // result can be shorter than the array.
            if (item instanceof JsonMap) {
                list.add((JsonMap) item);
            }
        }
        return list;
    }
}

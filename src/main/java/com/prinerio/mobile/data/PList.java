package com.prinerio.mobile.data;

import java.util.Map;

/**
 * The top dictionary of a plist file: strings are kept as String, numbers (real or integer) as
 * Number.
 */
public class PList {

    private final Map<String, Object> values;

    public PList(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * Null when key is missing or its value is not a string.
     */
    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** The string of key, or else the string of fallbackKey. */
    public String getStringS(String key, String fallbackKey) {
        String value = getString(key);
        return value != null ? value : getString(fallbackKey);
    }

    /**
     * Integer values are accepted too, so <integer>3</integer> gives 3.0.
     */
    public Float getFloat(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : null;
    }

    /**
     * A real value is truncated toward zero, so 2.9 gives 2.
     */
    public Integer getInteger(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }
}

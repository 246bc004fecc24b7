/*
 * A HashMap whose put drops null values and empty strings. It returns null and leaves the map
 * unchanged, so an entry already stored under that key keeps its old value.
 */
package com.zenvaro.yswb.peking.activity;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * HashMap that ignores null and empty-string values.
 */
public class UxueHashMap extends HashMap {

    @SuppressWarnings("unchecked")
    @Override
    public Object put(Object key, Object value) {
        if (value == null) {
            return null;
        }

        if (value instanceof String && TextUtils.isEmpty((String) value)) {
            return null;
        }

        return super.put(key, value);
    }
}

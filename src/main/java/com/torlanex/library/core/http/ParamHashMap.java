package com.torlanex.library.core.http;

import java.util.HashMap;

/**
 * Request parameters passed to a service as a query or field map.
 */
public class ParamHashMap extends HashMap<String, Object> {
    public ParamHashMap add(String key, Object value) {
        put(key, value);
        return this;
    }
}

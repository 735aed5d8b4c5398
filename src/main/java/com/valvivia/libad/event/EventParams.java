/*
 * Collects string key-value pairs for an event through chained put calls. A repeated key
 * overwrites the earlier value.
 */
package com.valvivia.libad.event;

import android.util.ArrayMap;

import java.util.Map;

public class EventParams {
    private Map<String, String> params;

    public EventParams() {
        params = new ArrayMap<>();
    }

    public EventParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> getParams() {
        // Hands back the live map itself, so later puts or caller edits show through.
        return params;
    }
}

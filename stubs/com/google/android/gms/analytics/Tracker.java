// Stand-in for Google Analytics' Tracker (not served): sent hits are logged and the last ones kept
// in memory, in hits.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class Tracker {
    private static final int KEPT = 100;
    public final LinkedList<Map<String, String>> hits = new LinkedList<Map<String, String>>();
    private final Map<String, String> params = new HashMap<String, String>();

    Tracker(String appId) {
        params.put("&aid", appId);
    }

    // Sets a value sent with every later hit.
    public synchronized void set(String key, String value) {
        params.put(key, value);
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(params);
        sent.putAll(hit);
        hits.addLast(sent);
        if (hits.size() > KEPT) {
            hits.removeFirst();
        }
        Log.i("Analytics", "Hit " + sent);
    }
}

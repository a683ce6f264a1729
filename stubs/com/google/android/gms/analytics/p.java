// Stand-in for Google Analytics' HitBuilders.EventBuilder (not served): builds an event hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class p {
    private final Map<String, String> hit = new HashMap<String, String>();

    public p(String category, String action) {
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
    }

    // Label.
    public p a(String label) {
        hit.put("&el", label);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}

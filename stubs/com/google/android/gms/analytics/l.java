// Stand-in for Google Analytics (not served): the analytics instance that makes trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class l {
    private static l instance;
    private final Context context;

    private l(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized l a(Context context) {
        if (instance == null) {
            instance = new l(context);
        }
        return instance;
    }

    // A new tracker for this app.
    public u b() {
        return new u(context.getPackageName());
    }
}

// Stand-in for the Fabric SDK's logger (crash reporting, not served): writes to android.util.Log;
// DefaultLogger() logs from debug up, DefaultLogger(byte) from info up.
package io.fabric.sdk.android;

import android.util.Log;

public class DefaultLogger {
    private static final String TAG = "Fabric";
    private final int level;

    public DefaultLogger() {
        level = Log.DEBUG;
    }

    public DefaultLogger(byte unused) {
        level = Log.INFO;
    }

    public void d(String message) {
        if (level <= Log.DEBUG) {
            Log.d(TAG, message);
        }
    }

    public void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

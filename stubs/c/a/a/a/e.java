// Stand-in for the Fabric SDK's logger (crash reporting, not served): writes to android.util.Log;
// e() logs from debug up, e(byte) from info up.
package c.a.a.a;

import android.util.Log;

public class e {
    private static final String TAG = "Fabric";
    private final int level;

    public e() {
        level = Log.DEBUG;
    }

    public e(byte unused) {
        level = Log.INFO;
    }

    public void a(String message) {
        if (level <= Log.DEBUG) {
            Log.d(TAG, message);
        }
    }

    public void a(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }
}

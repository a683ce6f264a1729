/*
 * Keeps one analytics tracker per target for the whole process. initialize creates the holder and
 * stores the application context. getTracker builds a target's tracker on its first request and
 * returns that same object on later calls. All three entry points are synchronized, so two threads
 * asking for the same target at once still get a single tracker.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder. initialize must be called exactly once, before getInstance. A second call
 * to initialize throws, and so does getInstance when called too early.
 */
public final class AnalyticsTrackers {

	private static AnalyticsTrackers instance;

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }
        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    private final Map trackers = new HashMap();
    private final Context context;

    private AnalyticsTrackers(Context context) {
        // Stores the application context instead of the caller's, so the static holder does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public synchronized com.google.android.gms.analytics.Tracker getTracker(AnalyticsTarget target) {
        if (!trackers.containsKey(target)) {
            com.google.android.gms.analytics.Tracker tracker;
            switch (target) {
                case APP:
                    tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context).newTracker();
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
            trackers.put(target, tracker);
        }

        return (com.google.android.gms.analytics.Tracker) trackers.get(target);
    }


}

// Stand-in for the Crashlytics core kit (crash reporting, not served): hands caught exceptions to
// the Fabric logger.
package com.crashlytics.android.core;

import io.fabric.sdk.android.DefaultLogger;

public class CrashlyticsCore {
    private final DefaultLogger logger;

    public CrashlyticsCore(DefaultLogger logger) {
        this.logger = logger;
    }

    public void logException(Throwable throwable) {
        logger.e("Logged exception", throwable);
    }
}

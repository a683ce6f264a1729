// Stand-in for the Crashlytics kit (crash reporting, not served): caught exceptions go to the
// kit's logger (android.util.Log).
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static Crashlytics instance;
    public CrashlyticsCore core;

    @Override
    protected void injectParameters(Fabric fabric) {
        core = new CrashlyticsCore(fabric.logger);
        instance = this;
    }

    public static Crashlytics getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Crashlytics is not set up");
        }
        return instance;
    }

    public static void logException(Throwable throwable) {
        getInstance().core.logException(throwable);
    }
}

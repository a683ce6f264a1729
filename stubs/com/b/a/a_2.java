// Stand-in for the Crashlytics kit (crash reporting, not served): caught exceptions go to the
// kit's logger (android.util.Log).
package com.b.a;

import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.p;

public class a_2 extends p {
    private static a_2 instance;
    public e c_3;

    @Override
    protected void a(f fabric) {
        c_3 = fabric.e;
        instance = this;
    }

    public static a_2 d() {
        if (instance == null) {
            throw new IllegalStateException("Crashlytics is not set up");
        }
        return instance;
    }

    public static void a(Throwable throwable) {
        d().c_3.a(throwable);
    }
}

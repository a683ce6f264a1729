// Stand-in for the Fabric SDK's thread pool (crash reporting, not served).
package c.a.a.a.a.c;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class w {
    public static ExecutorService a() {
        return Executors.newCachedThreadPool();
    }
}

// Stand-in for the Fabric SDK's thread pool (crash reporting, not served).
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PriorityThreadPoolExecutor {
    public static ExecutorService create() {
        return Executors.newCachedThreadPool();
    }
}

// Stand-in for the Fabric SDK (crash reporting, not served): holds the kits and sets each one up.
package io.fabric.sdk.android;

import android.content.Context;
import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import io.fabric.sdk.android.services.common.IdManager;

public class Fabric {
    public final Map kits;
    public final DefaultLogger logger;
    public final IdManager idManager;
    private final InitializationCallback callback;

    /**
     * Context, executor, handler and debuggable are dropped, unlike the real Fabric, which keeps
     * them.
     */
    public Fabric(Context context, Map kits, ExecutorService executor, Handler handler, DefaultLogger logger, boolean debuggable, InitializationCallback callback, IdManager idManager) {
        this.kits = kits;
        this.logger = logger;
        this.callback = callback;
        this.idManager = idManager;
    }

    // Kits by class.
    public static Map getKitMap(Collection kits) {
        Map map = new HashMap();
        for (Object kit : kits) {
            map.put(kit.getClass(), kit);
        }
        return map;
    }

    public static void with(Fabric fabric) {
        // Kits are set up at once on the calling thread, before the callback, and no singleton is
        // kept, unlike the real Fabric.
        for (Object kit : fabric.kits.values()) {
            ((Kit) kit).injectParameters(fabric);
        }
        fabric.callback.success(fabric);
    }

    // The builder whose fields the app fills.
    public static class Builder {
        public final Context context;
        public Kit[] kits;
        public ExecutorService executorService;
        public Handler handler;
        public DefaultLogger logger;
        public boolean debuggable;
        public String appInstallIdentifier;
        public String appIdentifier;
        public InitializationCallback initializationCallback;

        public Builder(Context context) {
            this.context = context;
        }
    }
}

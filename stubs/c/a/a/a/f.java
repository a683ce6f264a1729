// Stand-in for the Fabric SDK (crash reporting, not served): holds the kits and sets each one up.
package c.a.a.a;

import android.content.Context;
import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import c.a.a.a.a.b.y;

public class f {
    public final Map b;
    public final e e;
    public final y h;
    private final l callback;

    public f(Context context, Map kits, ExecutorService executor, Handler handler, e logger, boolean debuggable, l callback, y idManager) {
        this.b = kits;
        this.e = logger;
        this.callback = callback;
        this.h = idManager;
    }

    // Kits by class.
    public static Map a(Collection kits) {
        Map map = new HashMap();
        for (Object kit : kits) {
            map.put(kit.getClass(), kit);
        }
        return map;
    }

    public static void a(f fabric) {
        for (Object kit : fabric.b.values()) {
            ((p) kit).a(fabric);
        }
        fabric.callback.a(fabric);
    }
}

// Stand-in for the Fabric SDK (crash reporting, not served): the builder whose fields the app fills.
package c.a.a.a;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

public class i {
    public final Context a;
    public p[] b;
    public ExecutorService c;
    public Handler d;
    public e e;
    public boolean f;
    public String g;
    public String h;
    public l i;

    public i(Context context) {
        a = context;
    }
}

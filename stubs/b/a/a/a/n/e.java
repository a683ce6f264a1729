// Stands in for httpclient's HttpContext (served) under its scrambled name: a request context that
// falls back to the client's own.
package b.a.a.a.n;

import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.protocol.SyncBasicHttpContext;

public class e extends SyncBasicHttpContext {
    public e(HttpContext parent) {
        super(parent);
    }
}

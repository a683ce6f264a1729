// Stands in for httpclient's DefaultHttpClient (served) under its scrambled name: a client on the
// given client's connections, settings and retry policy.
package b.a.a.a.i.b;

import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

public class k extends DefaultHttpClient {
    public k(HttpClient base) {
        super(base.getConnectionManager(), base.getParams());
        setHttpRequestRetryHandler(((AbstractHttpClient) base).getHttpRequestRetryHandler());
    }
}

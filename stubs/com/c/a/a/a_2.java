// Stands in for android-async-http's AsyncHttpClient (served) under its scrambled name: the client,
// context and executor a request needs, taken from the served client.
package com.c.a.a;

import com.loopj.android.http.AsyncHttpClient;

import java.util.concurrent.ExecutorService;

public class a_2 extends AsyncHttpClient {
    public final b.a.a.a.i.b.k b_3 = new b.a.a.a.i.b.k(getHttpClient());
    public final b.a.a.a.n.e c = new b.a.a.a.n.e(getHttpContext());
    public final ExecutorService d = getThreadPool();
    public boolean e_3 = true;

    // The url with its query, encoded when the flag is set.
    public static String a(boolean encode, String url) {
        return getUrlWithQueryString(encode, url, null);
    }
}

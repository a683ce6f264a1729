// Stands in for android-async-http's RequestHandle (served) under its scrambled name.
package com.c.a.a;

import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;

public class u extends RequestHandle {
    public u(AsyncHttpRequest request) {
        super(request);
    }
}

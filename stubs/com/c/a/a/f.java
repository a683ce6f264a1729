// Stands in for android-async-http's AsyncHttpRequest (served) under its scrambled name.
package com.c.a.a;

import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

public class f extends AsyncHttpRequest {
    public f(AbstractHttpClient client, HttpContext context, HttpUriRequest request, ResponseHandlerInterface handler) {
        super(client, context, request, handler);
    }
}

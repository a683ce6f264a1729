// Stands in for android-async-http's ResponseHandlerInterface (served) under its scrambled name.
package com.c.a.a;

import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;

import java.net.URI;

public interface v extends ResponseHandlerInterface {
    default boolean a() {
        return getUseSynchronousMode();
    }

    default boolean b() {
        return getUsePoolThread();
    }

    default void a(URI uri) {
        setRequestURI(uri);
    }

    default void a(Header[] headers) {
        setRequestHeaders(headers);
    }
}

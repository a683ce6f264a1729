// Stands in for httpclient's HttpGet (served) under its scrambled name.
package com.c.a.a;

import cz.msebera.android.httpclient.client.methods.HttpGet;

public class j extends HttpGet implements b.a.a.a.b.c.k {
    public j(String url) {
        super(url);
    }
}

// Stands in for android-async-http's JsonHttpResponseHandler (served) under its scrambled name:
// replies reach the looper of the thread that made the handler (the main one for the app).
package com.c.a.a;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class k extends JsonHttpResponseHandler implements v {

    // A JSON object came back.
    public abstract void a(JSONObject response);

    // The request failed, or its reply was not JSON.
    public abstract void a(Throwable throwable);

    // The request is sent again, for the given time.
    public abstract void a(int retryNo);

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        a(response);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        a(throwable);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        a(throwable);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        a(throwable);
    }

    @Override
    public final void onRetry(int retryNo) {
        a(retryNo);
    }
}

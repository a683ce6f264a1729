// Stands in for httpclient's HttpUriRequest (served) under its scrambled name.
package b.a.a.a.b.c;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;

import java.net.URI;

public interface k extends HttpUriRequest {
    default URI e() {
        return getURI();
    }

    default Header[] j() {
        return getAllHeaders();
    }
}

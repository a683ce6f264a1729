// Stand-in for the MoPub ads SDK (not served): the renderer for a static native ad's views.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {
    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}

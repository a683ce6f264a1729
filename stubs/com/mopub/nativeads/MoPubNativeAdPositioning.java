// Stand-in for the MoPub ads SDK (not served): where ads would go in a list.
package com.mopub.nativeads;

public final class MoPubNativeAdPositioning {

    public static class MoPubClientPositioning {
        public MoPubClientPositioning addFixedPosition(int position) {
            return this;
        }

        public MoPubClientPositioning enableRepeatingPositions(int interval) {
            return this;
        }
    }
}

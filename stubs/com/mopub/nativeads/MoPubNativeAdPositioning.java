// Stand-in for the MoPub ads SDK (not served): where ads would go in a list.
package com.mopub.nativeads;

import java.util.ArrayList;
import java.util.List;

public final class MoPubNativeAdPositioning {

    public static class MoPubClientPositioning {
        public final List<Integer> fixedPositions = new ArrayList<Integer>();
        public int repeatInterval;

        public MoPubClientPositioning addFixedPosition(int position) {
            fixedPositions.add(position);
            return this;
        }

        public MoPubClientPositioning enableRepeatingPositions(int interval) {
            repeatInterval = interval;
            return this;
        }
    }
}

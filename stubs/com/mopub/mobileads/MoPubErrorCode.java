// Stand-in for the MoPub ads SDK (not served): why an interstitial did not load.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID
}

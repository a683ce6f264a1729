// Stand-in for the Play Store in-app billing service (not served): it answers unpaid. A purchase
// never completes; only a test's own markOwned call makes a SKU owned, and a test can switch
// billing off with setAvailable(false).
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class InAppBillingStore {
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;

    private static boolean available = true;
    private static final Set<String> owned = new HashSet<>();

    /** Tests only. */
    public static synchronized void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    /** Tests only. */
    public static synchronized void markOwned(String sku) {
        owned.add(sku);
    }

    public static synchronized int isBillingSupported(String type) {
        return available && ITEM_TYPE_INAPP.equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    public static synchronized List<String> getPurchases(String type) {
        return isBillingSupported(type) == RESULT_OK ? new ArrayList<>(owned) : new ArrayList<String>();
    }

    /**
     * The purchase screen of the store: the user never pays here.
     */
    public static synchronized int purchase(String sku, String type) {
        if (isBillingSupported(type) != RESULT_OK) {
            return RESULT_BILLING_UNAVAILABLE;
        }
        return owned.contains(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_USER_CANCELED;
    }
}

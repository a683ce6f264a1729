package theme.drumdestroyer.blackbeard.launcher.util.billing;

import android.app.Activity;
import android.content.Context;

import com.android.vending.billing.InAppBillingStore;

import theme.drumdestroyer.blackbeard.launcher.core.icon.IconCache;

/**
 * Talks to the store's billing service. setupDone is true only once the store reported in-app
 * billing available.
 */
public final class BillingHelper {

    public interface PurchaseFinishedListener {
        /**
         * response is one of the store's result codes.
         */
        void onPurchaseFinished(int response, String sku);
    }

    public boolean setupDone;

    /**
     * On success the store's inventory refreshes the purchase cache. Returns setupDone.
     */
    boolean startSetup(Context context) {
        setupDone = InAppBillingStore.isBillingSupported(InAppBillingStore.ITEM_TYPE_INAPP) == InAppBillingStore.RESULT_OK;
        if (setupDone) {
            IconCache.getInstance(context).setOwned(InAppBillingStore.getPurchases(InAppBillingStore.ITEM_TYPE_INAPP));
        }
        return setupDone;
    }

    /**
     * Runs the store's purchase flow over the activity and hands its result to the listener. The
     * store stand-in shows no screen and keeps no developer payload.
     */
    public void launchPurchaseFlow(Activity activity, String sku, String itemType, PurchaseFinishedListener listener, String payload) {
        listener.onPurchaseFinished(InAppBillingStore.purchase(sku, itemType), sku);
    }
}

/*
 * Starts the purchase of the pro_version in-app product when the pro card is tapped. If the parent
 * activity's billing helper is missing or not yet set up, handleBillingUnavailable is called
 * instead; otherwise launchPurchaseFlow runs with the activity's purchaseFinishedListener.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.view.View;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.util.billing.ThemedActivity;

final class ProClickListener implements View.OnClickListener {
    final HomeFragment home;

    ProClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        ThemedActivity parent = (MainActivity) home.getActivity();
        if ("pro_version".equalsIgnoreCase("pro_version")) {
            // The null test comes first, so setupDone is never read on a missing helper.
            if (parent.billingHelper == null || !parent.billingHelper.setupDone) {
                parent.handleBillingUnavailable(true, "pro_version");
            } else {
                if (!"pro_version".isEmpty()) {
                    parent.billingHelper.launchPurchaseFlow(parent, "pro_version", "inapp", parent.purchaseFinishedListener, "");
                }
            }
        }
    }
}

/*
 * Base activity that sets up billing in onCreate and handles the results of purchases. A failed
 * setup is only logged. Results arrive at purchaseFinishedListener: a purchase or an item already
 * owned enables the sku in IconCache and recreates the activity; billing being unavailable opens a
 * dialog naming the sku; any other code shows a toast.
 */
package theme.drumdestroyer.blackbeard.launcher.util.billing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.InAppBillingStore;

import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconCache;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

/**
 * Sets up billing before the subclass reads the purchase cache, and handles purchase results.
 */
public class ThemedActivity extends AppCompatActivity {
    /**
     * Null until onCreate, so subclasses can use it only after their call to super.onCreate.
     */
    public BillingHelper billingHelper;
    public final BillingHelper.PurchaseFinishedListener purchaseFinishedListener = new BillingHelper.PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(int response, String sku) {
            // An item already owned is treated like a new purchase, so the cache catches up with
            // what the store holds.
            if (response == InAppBillingStore.RESULT_OK || response == InAppBillingStore.RESULT_ITEM_ALREADY_OWNED) {
                IconCache.getInstance(ThemedActivity.this).setEnabled(sku);
                // Recreated so ads and the Pro card follow the cache.
                recreate();
            } else if (response == InAppBillingStore.RESULT_BILLING_UNAVAILABLE) {
                // userAction is true here, so the user gets the dialog instead of just a log line.
                handleBillingUnavailable(true, sku);
            } else {
                Toast.makeText(ThemedActivity.this, R.string.billing_not_purchased, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new BillingHelper();
        // startSetup returns setupDone. A false result passes userAction false, so the failure is
        // logged without interrupting the user.
        if (!billingHelper.startSetup(this)) {
            handleBillingUnavailable(false, null);
        }
    }

    /**
     * A user's purchase attempt gets the billing-unavailable dialog; a failed setup is only
     * logged.
     */
    public void handleBillingUnavailable(boolean userAction, String sku) {
        if (!userAction) {
            Log.w("ThemedActivity", "In-app billing is unavailable");
            return;
        }
        // The dialog theme follows the stored theme type: 0 gives the light theme, and any other
        // value gives the dark one.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .title(getString(R.string.billing_unavailable_title))
                .content(getString(R.string.billing_unavailable, sku))
                .positiveText(R.string.okay)
                .theme(ThemeUtils.getThemeType(this) == 0 ? com.afollestad.materialdialogs.Theme.LIGHT : com.afollestad.materialdialogs.Theme.DARK)
                .build()
                .show();
    }
}

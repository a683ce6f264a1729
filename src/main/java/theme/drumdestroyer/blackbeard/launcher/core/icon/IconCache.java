package theme.drumdestroyer.blackbeard.launcher.core.icon;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;

/**
 * The purchase cache: one flag per owned SKU. Only billing writes it, from the store's inventory
 * and finished purchases.
 */
public final class IconCache {
    private static IconCache instance;
    private final Context context;
    private final SharedPreferences prefs;

    private IconCache(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("purchases", Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context, so a new application gets its own.
     */
    public static synchronized IconCache getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new IconCache(appContext);
        }
        return instance;
    }

    public boolean isEnabled(String sku) {
        return prefs.getBoolean(sku, false);
    }

    public void setEnabled(String sku) {
        prefs.edit().putBoolean(sku, true).apply();
    }

    /**
     * Replaces the cache with the store's inventory, so SKUs the store no longer reports are
     * dropped.
     */
    public void setOwned(Collection<String> skus) {
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (String sku : skus) {
            editor.putBoolean(sku, true);
        }
        editor.apply();
    }
}

package theme.drumdestroyer.blackbeard.launcher.util.activity;

import android.os.Bundle;

import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

/**
 * The subclass applies the stored theme before onCreate; a theme chosen elsewhere afterwards
 * (Settings) recreates the activity when it comes back.
 */
public class ThemedActivity extends theme.drumdestroyer.blackbeard.launcher.util.billing.ThemedActivity {
    private int themeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themeType = ThemeUtils.getThemeType(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ThemeUtils.getThemeType(this) != themeType) {
            recreate();
        }
    }
}

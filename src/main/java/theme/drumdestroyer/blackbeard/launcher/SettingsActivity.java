/*
 * Shows the settings screen: it applies the configured theme before inflating, sets up a toolbar
 * whose up button finishes the activity, and places a SettingsFragment into content_frame on a
 * fresh start only.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import theme.drumdestroyer.blackbeard.launcher.gallery.SettingsFragment;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

public class SettingsActivity extends AppCompatActivity {

    private final String tag = "SettingsActivity";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme selection matches the main screen, and applyTheme runs before super.onCreate and
        // setContentView so the layout inflates with it.
        if (getResources().getInteger(R.integer.themetype) == 0) {
            ThemeUtils.setThemeType(this, 0);
        } else if (getResources().getInteger(R.integer.themetype) == 1) {
            ThemeUtils.setThemeType(this, 1);
        }
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The action bar title is blanked, and the visible title is then set on the toolbar
            // itself.
            getSupportActionBar().setTitle("   ");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setTitle(R.string.drawer_settings);

        // On API 19 and below, the translucent-status flag is ORed into the current window
        // attributes, keeping the rest.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            Window window = getWindow();

            WindowManager.LayoutParams winParams = window.getAttributes();

            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

            window.setAttributes(winParams);

            // create our manager instance after the content view is set
            com.f.a.a_2 tintManager = new com.f.a.a_2(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.b();

        }

        // After recreation the framework restores the fragment, so it is only added here on a
        // fresh start, through the platform fragment manager.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes this activity rather than opening a parent screen.
                finish();
                success = true;
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

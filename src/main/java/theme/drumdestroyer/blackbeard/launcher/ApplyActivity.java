/*
 * Shows one launcher's details from the intent that started it. The name and install flag come
 * from extras, and the package is looked up from the name. Three rows (status, package and how-to
 * text) go into a RecyclerView. A button is labelled by the install flag and handed to
 * ApplyClickListener. getDialogTheme maps the app's theme type to a dialog theme for code that
 * opens dialogs from here.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import com.afollestad.materialdialogs.Theme;

import theme.drumdestroyer.blackbeard.launcher.adapter.ApplyItem;
import theme.drumdestroyer.blackbeard.launcher.adapter.ApplyListAdapter;
import theme.drumdestroyer.blackbeard.launcher.util.AppLaunchUtil;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

/**
 * Details of one launcher (extras extra_name and extra_installed) with its apply button.
 */
public class ApplyActivity extends AppCompatActivity {
    boolean installed;
    String launcherName;
    /** The launcher's package from launcher_packages; its store page is offered when not installed. */
    String packageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        launcherName = getIntent().getStringExtra("extra_name");
        // A missing extra counts as not installed, so the page shows the not-installed status and
        // the get button.
        installed = getIntent().getBooleanExtra("extra_installed", false);
        // extra_name is required: if it is absent, launcherName is null, and the not-installed
        // branch's equals call throws.
        packageId = AppLaunchUtil.getPackage(this, launcherName);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(launcherName);

        ApplyListAdapter adapter = new ApplyListAdapter(this);
        adapter.items.add(new ApplyItem(launcherName, getString(installed ? R.string.installed : R.string.not_installed)));
        adapter.items.add(new ApplyItem(getString(R.string.apply_package), packageId));
        String howTo;
        // Installed launchers get instructions built from the app name and the launcher name. The
        // launcher whose name equals launcher_cm12 gets the launcher_na text instead of store
        // instructions. Every other launcher is sent to the store text.
        if (installed) {
            howTo = getString(R.string.apply_howto_installed, getString(R.string.app_name), launcherName);
        } else if (launcherName.equals(getString(R.string.launcher_cm12))) {
            howTo = getString(R.string.launcher_na);
        } else {
            howTo = getString(R.string.apply_howto_store, launcherName);
        }
        // Rows are added in display order: status first, then package, then how-to.
        adapter.items.add(new ApplyItem(getString(R.string.apply_howto), howTo));
        RecyclerView list = (RecyclerView) findViewById(R.id.apply_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        Button applyButton = (Button) findViewById(R.id.apply_button);
        applyButton.setText(installed ? R.string.apply_button : R.string.get_button);
        applyButton.setOnClickListener(new ApplyClickListener(this));
    }

    final Theme getDialogTheme() {
        // Theme type 0 gives the light dialog theme; any other value gives the dark one.
        return ThemeUtils.getThemeType(this) == 0 ? Theme.LIGHT : Theme.DARK;
    }
}

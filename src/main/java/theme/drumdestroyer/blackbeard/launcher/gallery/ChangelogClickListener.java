/*
 * Opens a changelog dialog from the settings screen. The dialog theme and the bundled HTML page
 * both follow the current theme type. Links inside the page go through ChangelogWebViewClient. An
 * icon grid in the same custom view is handed to IconGridLoader before the dialog is shown.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.preference.Preference;
import android.webkit.WebView;
import android.widget.GridView;

import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.dialog.IconGridLoader;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

final class ChangelogClickListener implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settingsFragment;

    ChangelogClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int theme = ThemeUtils.getThemeType(settingsFragment.getActivity());
        // Type 0 counts as light; every other value gets the dark dialog theme here and the dark
        // changelog page below.
        boolean isLight = theme == 0;
        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(settingsFragment.getActivity())
            .title(R.string.changelog)
            .customView(R.layout.dialog_changelog, false)
            .positiveText(settingsFragment.getResources().getString(R.string.close))
            .theme(isLight ? com.afollestad.materialdialogs.Theme.LIGHT : com.afollestad.materialdialogs.Theme.DARK)
            .build();

        WebView webview = (WebView) dialog.getCustomView().findViewById(R.id.webview);

        // A transparent page background lets the dialog's own light or dark surface show through.
        webview.setBackgroundColor(settingsFragment.getResources().getColor(R.color.transparent));
        if (theme == 0) {
            webview.loadUrl("file:///android_asset/changelog_light.html");
        } else {
            webview.loadUrl("file:///android_asset/changelog_dark.html");
        }
        webview.setWebViewClient(new ChangelogWebViewClient(this));
        final GridView iconGrid = (GridView) dialog.getCustomView().findViewById(R.id.icon_grid);
        // The column count comes from an integer resource, so it can differ by screen
        // configuration.
        iconGrid.setNumColumns(settingsFragment.getResources().getInteger(R.integer.column_count_icon_dialog));
        iconGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        IconGridLoader loader = new IconGridLoader(iconGrid, dialog);
        // The loader's activity is assigned before execute() is called, so it is already set when
        // the load starts.
        loader.activity = settingsFragment.getActivity();
        loader.execute();
        dialog.show();
        // Returning false reports the click as not handled.
        return false;
    }
}

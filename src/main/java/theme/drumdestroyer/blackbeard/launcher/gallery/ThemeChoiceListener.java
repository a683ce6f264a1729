/*
 * Applies a pick from the app theme dialog: the chosen list index is stored as the theme type, and
 * the settings activity is finished.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

final class ThemeChoiceListener implements MaterialDialog.ListCallbackSingleChoice
{
    final ThemeClickListener parent;

    ThemeChoiceListener(ThemeClickListener themeClickListener) {
        parent = themeClickListener;
    }

    @Override
    public final boolean onSelection(MaterialDialog dialog, View itemView, int index, CharSequence text) {
        ThemeUtils.setThemeType(MainActivity.currentActivity, index);
        parent.settingsFragment.getActivity().finish();
        // Returning true lets the single-choice dialog accept the selection.
        return true;
    }
}

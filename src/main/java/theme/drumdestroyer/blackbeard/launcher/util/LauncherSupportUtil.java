package theme.drumdestroyer.blackbeard.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Arrays;

import theme.drumdestroyer.blackbeard.launcher.R;

public final class LauncherSupportUtil {

    /**
     * The Apply screen shows the compact package list (install status, open and menu buttons) when
     * the default home app is one of launcher_packages, and the picture list of launchers otherwise.
     */
    public static boolean isSupported(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null
                && Arrays.asList(context.getResources().getStringArray(R.array.launcher_packages)).contains(info.activityInfo.packageName);
    }
}

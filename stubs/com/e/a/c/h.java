// Stands in for universal-image-loader's StorageUtils (its external-storage permission check) under the
// scrambled name the code uses.
package com.e.a.c;

import android.content.Context;
import android.content.pm.PackageManager;

public final class h {
    public static boolean a(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }
}

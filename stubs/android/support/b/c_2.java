// Stands in for MultiDexApplication (served) under its scrambled name.
package android.support.b;

import android.support.multidex.MultiDexApplication;

public class c_2 extends MultiDexApplication {
}

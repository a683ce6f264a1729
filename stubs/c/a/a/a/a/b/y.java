// Stand-in for the Fabric SDK's id manager (crash reporting, not served): the app's identifier.
package c.a.a.a.a.b;

import android.content.Context;

import java.util.Collection;

public class y {
    public final String a;

    public y(Context context, String appIdentifier, String installerPackageName, Collection kits) {
        a = appIdentifier;
    }
}

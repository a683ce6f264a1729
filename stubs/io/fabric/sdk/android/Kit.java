// Stand-in for the Fabric SDK (crash reporting, not served): a kit, set up by Fabric.with(fabric).
package io.fabric.sdk.android;

public abstract class Kit {
    protected abstract void injectParameters(Fabric fabric);
}

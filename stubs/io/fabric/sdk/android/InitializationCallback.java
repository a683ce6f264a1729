// Stand-in for the Fabric SDK (crash reporting, not served): told when the kits are set up.
package io.fabric.sdk.android;

public interface InitializationCallback {
    InitializationCallback EMPTY = new InitializationCallback() {
        @Override
        public void success(Fabric fabric) {
            fabric.logger.d("Kits set up for " + fabric.idManager.appIdentifier + ": " + fabric.kits.keySet());
        }
    };

    void success(Fabric fabric);
}

// Stand-in for the Fabric SDK (crash reporting, not served): told when the kits are set up.
package c.a.a.a;

public interface l {
    l d = new l() {
        @Override
        public void a(f fabric) {
            fabric.e.a("Kits set up for " + fabric.h.a + ": " + fabric.b.keySet());
        }
    };

    void a(f fabric);
}

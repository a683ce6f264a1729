// Stand-in for the Fabric SDK (crash reporting, not served): a kit, set up by f.a(f).
package c.a.a.a;

public abstract class p {
    protected abstract void a(f fabric);
}

/*
 * Holds no state or behavior, only a public no-argument constructor.
 */
package theme.drumdestroyer.blackbeard.launcher;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}

/*
 * Mutable pair of a public name string and a public value string.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

public final class NamedValue {

    public String name;
    public String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }


}

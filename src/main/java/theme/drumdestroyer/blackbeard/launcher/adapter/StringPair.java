/*
 * Holds a key string and a value string, both private, with no accessors.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

public final class StringPair {

    private String key;
    private String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

}

/*
 * Holds the title and content text that ApplyListAdapter binds into one row.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

public final class ApplyItem {

    String title;
    String content;

    public ApplyItem(String title, String content) {
        this.title = title;
        this.content = content;
    }


}

package theme.drumdestroyer.blackbeard.launcher.core.icon;

import java.util.ArrayList;

/**
 * The pack's drawable resource ids, all and per section. Set by IconUpdateTask once built; icons
 * stays null until then.
 */
public final class IconLists {
    public static ArrayList<Integer> icons;
    public static ArrayList<Integer> section1Icons, section2Icons, section3Icons, section4Icons, section5Icons, section6Icons;
    public static IconUpdateTask updateTask;
}

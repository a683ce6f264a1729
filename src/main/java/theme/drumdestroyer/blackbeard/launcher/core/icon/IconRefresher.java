package theme.drumdestroyer.blackbeard.launcher.core.icon;

/**
 * The picker flag: while set, a tapped icon is handed back to the calling app instead of shown.
 */
public final class IconRefresher {
    public static boolean pickerMode;

    public static void setPickerMode(boolean pickerMode) {
        IconRefresher.pickerMode = pickerMode;
    }
}

package theme.drumdestroyer.blackbeard.launcher;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Dialog callback that only dismisses the dialog it receives.
 */
final class MainDismissCallbackTwo extends n {
    final MainActivity activity;

    MainDismissCallbackTwo(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(h materialDialog) {
        // The activity is left as it is; only the dialog closes.
        materialDialog.dismiss();
    }
}

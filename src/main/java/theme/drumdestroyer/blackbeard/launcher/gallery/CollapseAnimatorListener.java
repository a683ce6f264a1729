package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the "more" panel once it has shrunk to 0, so the next click expands it again.
 */
final class CollapseAnimatorListener extends AnimatorListenerAdapter {
    final HomeFragment home;

    CollapseAnimatorListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        home.cardBackMore.setVisibility(View.GONE);
    }
}

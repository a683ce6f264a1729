/*
 * Runs once, just before the home screen's first draw, to prepare the expand animation. It hides
 * the extra section, measures its natural height, and stores an animator from zero to that height
 * in the fragment.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.view.View;
import android.view.ViewTreeObserver;

final class PreDrawMeasureListener implements ViewTreeObserver.OnPreDrawListener {
    final HomeFragment home;

    PreDrawMeasureListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first stops later frames from rebuilding the animator and hiding the
        // section again.
        home.cardBackMore.getViewTreeObserver().removeOnPreDrawListener(this);
        home.cardBackMore.setVisibility(View.GONE);

        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        home.cardBackMore.measure(widthSpec, heightSpec);

        home.expandAnimator = home.createHeightAnimator(home.cardBackMore, 0, home.cardBackMore.getMeasuredHeight());
        return true;
    }
}

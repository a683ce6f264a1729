/*
 * Drives a view's height from an integer ValueAnimator: on each frame it reads the animated value
 * and writes it into the target's layout params as a pixel height.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View target;
    final HomeFragment home;

    HeightUpdateListener(HomeFragment home, View target) {
        this.home = home;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        final int height = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = height;
        // Setting the params back on the view requests a new layout; changing the field alone
        // would not resize the view on screen.
        target.setLayoutParams(layoutParams);
    }
}

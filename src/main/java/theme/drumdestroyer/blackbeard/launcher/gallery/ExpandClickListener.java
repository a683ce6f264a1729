/*
 * Toggles the extra section of the home card. When the section is hidden, it rotates the expand
 * button and grows the section with the animator prepared by PreDrawMeasureListener. Otherwise it
 * rotates the button back, shrinks the section from its current height to zero, and hands the end
 * of the shrink to a CollapseAnimatorListener.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import theme.drumdestroyer.blackbeard.launcher.R;

final class ExpandClickListener implements View.OnClickListener {
    final HomeFragment home;

    ExpandClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        if (home.cardBackMore.getVisibility() == View.GONE) {
            Animation anim = AnimationUtils.loadAnimation(home.getActivity(), R.anim.expand_rotate);
            home.expandButton.startAnimation(anim);

            home.cardBackMore.setVisibility(View.VISIBLE);
            home.expandAnimator.start();
        } else {
            // Cancelling first stops an unfinished expand, so the shrink starts from the height
            // actually on screen instead of competing with the grow animation.
            home.expandAnimator.cancel();
            final int initialHeight = home.cardBackMore.getHeight();
            Animation anim = AnimationUtils.loadAnimation(home.getActivity(), R.anim.expand_rotate2);
            home.expandButton.startAnimation(anim);

            final ValueAnimator valueAnimator = home.createHeightAnimator(home.cardBackMore, initialHeight, 0);
            valueAnimator.addListener(new CollapseAnimatorListener(home));
            valueAnimator.start();
        }
    }
}

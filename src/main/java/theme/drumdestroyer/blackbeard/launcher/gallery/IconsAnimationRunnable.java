/*
 * Reveals and animates the four home icons when HomeFragment's handler runs it. Each icon is
 * looked up in the activity's view tree, made visible, then dropped in with the YoYo DropOut
 * technique.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import theme.drumdestroyer.blackbeard.launcher.R;

final class IconsAnimationRunnable implements Runnable {
    final HomeFragment home;

    IconsAnimationRunnable(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void run() {
        // The views are found through the activity, not the fragment's own view, so the home
        // layout must be attached to the activity when this runs.
        ImageView icon1 = (ImageView) home.getActivity().findViewById(R.id.home_icon_1);
        ImageView icon2 = (ImageView) home.getActivity().findViewById(R.id.home_icon_2);
        ImageView icon3 = (ImageView) home.getActivity().findViewById(R.id.home_icon_3);
        ImageView icon4 = (ImageView) home.getActivity().findViewById(R.id.home_icon_4);

        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.VISIBLE);
        icon3.setVisibility(View.VISIBLE);
        icon4.setVisibility(View.VISIBLE);

        // Drop the icons in one after another, each with a longer duration
        YoYo.AnimationComposer dropOut1 = YoYo.with(Techniques.DropOut);
        // All four animations start in the same call; the durations of 500, 1000, 1500 and 2000 ms
        // make each icon land half a second after the previous one.
        dropOut1.duration(500L);
        dropOut1.playOn(icon1);
        YoYo.AnimationComposer dropOut2 = YoYo.with(Techniques.DropOut);
        dropOut2.duration(1000L);
        dropOut2.playOn(icon2);
        YoYo.AnimationComposer dropOut3 = YoYo.with(Techniques.DropOut);
        dropOut3.duration(1500L);
        dropOut3.playOn(icon3);
        YoYo.AnimationComposer dropOut4 = YoYo.with(Techniques.DropOut);
        dropOut4.duration(2000L);
        dropOut4.playOn(icon4);
    }
}

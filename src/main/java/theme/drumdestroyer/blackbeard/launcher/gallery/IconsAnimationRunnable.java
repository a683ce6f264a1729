package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.a.a.b_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;

import theme.drumdestroyer.blackbeard.launcher.R;

/**
 * Shows and drops in the four home icons shortly after onStart.
 */
final class IconsAnimationRunnable implements Runnable {
    final HomeFragment home;

    IconsAnimationRunnable(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void run() {
        // Icons are looked up in the activity's window, so they must exist in its current
        // hierarchy when this runs.
        ImageView m_ivImage1 = (ImageView) home.getActivity().findViewById(R.id.home_icon_1);
        ImageView m_ivImage2 = (ImageView) home.getActivity().findViewById(R.id.home_icon_2);
        ImageView m_ivImage3 = (ImageView) home.getActivity().findViewById(R.id.home_icon_3);
        ImageView m_ivImage4 = (ImageView) home.getActivity().findViewById(R.id.home_icon_4);

        // Icons are made visible before the drop animations are built so each animation acts on a
        // shown view.
        m_ivImage1.setVisibility(View.VISIBLE);
        m_ivImage2.setVisibility(View.VISIBLE);
        m_ivImage3.setVisibility(View.VISIBLE);
        m_ivImage4.setVisibility(View.VISIBLE);

        // Drop the icons in one after another, each with a longer duration
        d_2 dropOut1 = c_2.a(b_2.DropOut);
        dropOut1.c = 500L;
        dropOut1.a(m_ivImage1);
        d_2 dropOut2 = c_2.a(b_2.DropOut);
        dropOut2.c = 1000L;
        dropOut2.a(m_ivImage2);
        d_2 dropOut3 = c_2.a(b_2.DropOut);
        dropOut3.c = 1500L;
        dropOut3.a(m_ivImage3);
        d_2 dropOut4 = c_2.a(b_2.DropOut);
        dropOut4.c = 2000L;
        dropOut4.a(m_ivImage4);
    }
}

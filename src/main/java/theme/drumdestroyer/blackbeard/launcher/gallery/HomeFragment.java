/*
 * Builds the home screen. onCreateView inflates the layout and caches its cards and action rows in
 * package-visible fields. onViewCreated loads the app list from resources, styles the cards and
 * attaches this package's listener classes, which read and change those fields through their home
 * reference. createHeightAnimator is shared by PreDrawMeasureListener and ExpandClickListener to
 * animate the extra section. onStart sends an analytics open event and posts the icon drop
 * animation for half a second later, and onStop and onDestroy remove that pending post.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.AnalyticsTarget;
import theme.drumdestroyer.blackbeard.launcher.AnalyticsTrackers;
import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.ThemeApp;
import theme.drumdestroyer.blackbeard.launcher.adapter.NamedValue;
import theme.drumdestroyer.blackbeard.launcher.util.CardColors;

public final class HomeFragment extends Fragment {
    CardView cardMain, cardPro, cardActions;
    Button moreButton;
    /**
     * These ten ids run in parallel with cardIds. Each one gets a CardMenuClickListener in
     * onViewCreated, and ThemeMenuItemClickListener maps them by position to entries of items.
     */
    int[] buttonIds = {R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5, R.id.Button6, R.id.Button7, R.id.Button8, R.id.Button9, R.id.Button10};
    int[] cardIds = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7, R.id.card8, R.id.card9, R.id.card10};
    Handler handler;
    Runnable animateRunnable;
    /**
     * Holds title and link pairs from the home_title and home_link arrays. The list is final and
     * is cleared on each onViewCreated, so a recreated view does not append duplicates.
     */
    final ArrayList<NamedValue> items = new ArrayList<>();
    RelativeLayout cardBack, cardBackMore;
    LinearLayout cardAll, actionsLayout;
    ImageView expandButton;
    RelativeLayout applyLayout, iconsLayout, requestLayout, wallpaperLayout;
    /**
     * Built by PreDrawMeasureListener just before the first draw and null until then;
     * ExpandClickListener starts it to grow the extra section.
     */
    ValueAnimator expandAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_home, container, false);
        cardMain = (CardView) v.findViewById(R.id.cardview);
        cardPro = (CardView) v.findViewById(R.id.cardview_pro);
        cardActions = (CardView) v.findViewById(R.id.cardview_actions);
        expandButton = (ImageView) v.findViewById(R.id.btn_expand);
        cardAll = (LinearLayout) v.findViewById(R.id.card_all);
        cardBack = (RelativeLayout) v.findViewById(R.id.card_back);
        cardBackMore = (RelativeLayout) v.findViewById(R.id.card_back_more);
        actionsLayout = (LinearLayout) v.findViewById(R.id.home_actions);
        applyLayout = (RelativeLayout) v.findViewById(R.id.actions_apply);
        iconsLayout = (RelativeLayout) v.findViewById(R.id.actions_icons);
        requestLayout = (RelativeLayout) v.findViewById(R.id.actions_request);
        wallpaperLayout = (RelativeLayout) v.findViewById(R.id.actions_wallpaper);
        moreButton = (Button) v.findViewById(R.id.btn_more);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_home));

        if (getActivity().getResources().getInteger(R.integer.home_actions) == 0) {
            actionsLayout.setVisibility(View.GONE);
        }

        String[] titles = getResources().getStringArray(R.array.home_title);
        String[] links = getResources().getStringArray(R.array.home_link);
        items.clear();
        // Reading stops at the first empty title, so later entries are ignored even when filled;
        // for titles A, B, empty, C only A and B are kept. links must be at least as long as the
        // titles read, or links[i] throws.
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equalsIgnoreCase("")) {
                break;
            } else {
                NamedValue item = new NamedValue(titles[i], links[i]);
                items.add(item);
            }
        }

        for (int i = 0; i < cardIds.length; i++) {
            // Each card id must be a RelativeLayout or the cast throws. With three items, cards 1
            // to 3 are shown and cards 4 to 10 are hidden.
            RelativeLayout card = (RelativeLayout) view.findViewById(cardIds[i]);
            if (i < items.size()) {
                card.setVisibility(View.VISIBLE);
            } else {
                card.setVisibility(View.GONE);
            }
        }


        //Set the background card colour

        cardMain.setCardBackgroundColor(CardColors.getCardColor(getActivity()));
        cardPro.setCardBackgroundColor(CardColors.getCardColor(getActivity()));
        cardActions.setCardBackgroundColor(CardColors.getCardColor(getActivity()));

        //Check Android's version for card corner radius

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            cardMain.setRadius(0);
            cardActions.setRadius(0);
            cardPro.setRadius(0);
        }

        //Hide pro card if Pro purchased

        if (ThemeApp.iconCache.isEnabled("pro_version")) {
            // The pro card is only hidden when iconCache reports pro_version enabled; its click
            // listener is still attached further down.
            cardPro.setVisibility(View.GONE);
        }

        for (int buttonId : buttonIds) {
            final ImageView imageView = (ImageView) view.findViewById(buttonId);
            // The same ImageView becomes the popup anchor and, through the click, the view whose
            // id selects the item.
            imageView.setOnClickListener(new CardMenuClickListener(this, imageView));
        }

        // Measuring waits for the first pre-draw, when the layout exists, so the expand animator
        // can capture the section's full height before the section is hidden.
        cardBackMore.getViewTreeObserver().addOnPreDrawListener(new PreDrawMeasureListener(this));

        expandButton.setOnClickListener(new ExpandClickListener(this));

        //Onclick listeners

        applyLayout.setOnClickListener(new ApplyClickListener(this));

        iconsLayout.setOnClickListener(new IconsClickListener(this));

        requestLayout.setOnClickListener(new RequestClickListener(this));

        wallpaperLayout.setOnClickListener(new WallpaperClickListener(this));

        moreButton.setOnClickListener(new DevStoreClickListener(this));

        cardPro.setOnClickListener(new ProClickListener(this));
    }

    final ValueAnimator createHeightAnimator(View view, int startValue, int endValue) {
        // ofInt produces integer frames, which HeightUpdateListener casts to Integer.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);
        valueAnimator.addUpdateListener(new HeightUpdateListener(HomeFragment.this, view));
        return valueAnimator;
    }

    @Override
    public void onStart() {
        super.onStart();

        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP)
                .send(new HitBuilders.EventBuilder("UI", "Open")
                        .setLabel("home")
                        .build());

        // A Handler created without arguments uses the current thread's looper, so the runnable
        // runs on the UI thread that calls onStart.
        handler = new Handler();
        // The runnable is kept in animateRunnable so onStop and onDestroy can remove it if the
        // fragment stops within the 500 ms delay.
        handler.postDelayed(animateRunnable = new IconsAnimationRunnable(HomeFragment.this), 500); // 0.5 second

    }

    @Override
    public void onDestroy() {
        if (handler != null)
            handler.removeCallbacks(animateRunnable);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (handler != null)
            handler.removeCallbacks(animateRunnable);
        super.onStop();
    }
}

/*
 * Backs a tabbed pager of icon grids. For each tab it builds a grid fragment that carries one
 * section's icon list in its arguments, and it supplies the tab's title from a string resource.
 * The pager asks getCount for the number of pages, calls getItem for pages it has not yet created,
 * and calls getPageTitle for the tab strip.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconLists;
import theme.drumdestroyer.blackbeard.launcher.gallery.IconsGridFragment;

/**
 * Six fixed pages. Position n (0 to 5) maps to IconLists section n+1 for the grid and to
 * R.string.icon_section n+1 for the title. The count and both switches must stay in step.
 */
public final class IconsPagerAdapter extends FragmentPagerAdapter {
    android.support.v4.app.FragmentManager fragmentManager;
    /**
     * Used only for resolving tab titles in getPageTitle.
     */
    Context context;

    public IconsPagerAdapter(android.support.v4.app.FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    // Page fragment for the given tab position.
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
        // page yet, so a restored page keeps its old arguments. Positions outside 0 to 5 match no
        // case and return null.
        Fragment fragment = null;
        // The list is passed as a fragment argument under the key "IconsGrid", which the framework
        // keeps when the fragment is recreated; putSerializable needs each section list to be
        // Serializable.
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                fragment = new IconsGridFragment();
                bundle.putSerializable("IconsGrid", IconLists.section1Icons);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new IconsGridFragment();
                bundle.putSerializable("IconsGrid", IconLists.section2Icons);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new IconsGridFragment();
                bundle.putSerializable("IconsGrid", IconLists.section3Icons);
                fragment.setArguments(bundle);
                break;
            case 3:
                fragment = new IconsGridFragment();
                bundle.putSerializable("IconsGrid", IconLists.section4Icons);
                fragment.setArguments(bundle);
                break;
            case 4:
                fragment = new IconsGridFragment();
                bundle.putSerializable("IconsGrid", IconLists.section5Icons);
                fragment.setArguments(bundle);
                break;
            case 5:
                fragment = new IconsGridFragment();
                bundle.putSerializable("IconsGrid", IconLists.section6Icons);
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    // Number of pages.
    @Override
    public int getCount() {
        // Must equal the number of cases in both switches; a larger count would make getItem
        // return null for the extra page.
        return 6;
    }

    // Title of the page at the given position.
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.icon_section1);
            case 1:
                return context.getString(R.string.icon_section2);
            case 2:
                return context.getString(R.string.icon_section3);
            case 3:
                return context.getString(R.string.icon_section4);
            case 4:
                return context.getString(R.string.icon_section5);
            case 5:
                return context.getString(R.string.icon_section6);
            default:
                break;
        }
        // Reached for any position outside 0 to 5, giving the tab no title.
        return null;
    }
}

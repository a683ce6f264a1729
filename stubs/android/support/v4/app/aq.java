// Stands in for FragmentPagerAdapter (served) under its scrambled name: a(int) page, b() count,
// b(int) title.
package android.support.v4.app;

public abstract class aq extends FragmentPagerAdapter {
    public aq(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public abstract Fragment a(int position);

    public abstract int b();

    public abstract CharSequence b(int position);

    @Override
    public final Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public final int getCount() {
        return b();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return b(position);
    }
}

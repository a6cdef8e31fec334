/*
 * Pages through four fixed fragments and builds a new instance for a page whenever the pager asks
 * for one.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 to 3 each map to their own fragment class; any other position falls through
        // and returns null.
        switch (position) {
            case 0:
                return new FirstPageFragment();
            case 1:
                return new SecondPageFragment();
            case 2:
                return new ThirdPageFragment();
            case 3:
                return new FourthPageFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        // A count of 4 keeps the pager's positions within the cases above.
        return 4;
    }
}

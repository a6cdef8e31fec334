/*
 * Pages through a caller-supplied list of fragments, so the page count and order follow that list.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    private String tabTitles[] = new String[]{"Wifi", "Boost", "Detect", "Speed", "Analytical"};

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes straight into the list, so the pager must stay below
        // fragments.size().
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

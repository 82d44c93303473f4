/*
 * A ViewPager adapter whose pages and titles come from two public lists that callers fill. The
 * lists are index-parallel: page n shows fragments[n] under titles[n], so titles needs at least as
 * many entries as fragments. Fill both before setAdapter, because ViewPager throws if the count
 * changes later without notifyDataSetChanged.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages whose fragments and titles the caller adds to the public lists after construction.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

/*
 * Supplies a ViewPager with a single page titled "Matches" that holds a new
 * UpcomingMatchesFragment. Only the current page is resumed, and FragmentPagerAdapter calls
 * getItem only when the fragment manager does not already hold that page, so a new fragment is not
 * made on every swipe.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.matchdetail.UpcomingMatchesFragment;

/**
 * The pages of one series: its matches (UpcomingMatchesFragment reads SeriesListFragment.seriesId).
 */
public class SeriesPagerAdapter extends FragmentPagerAdapter {

    public SeriesPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return new UpcomingMatchesFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Matches";
    }
}

/*
 * Builds the home screen's seven tabs. A TabPagerAdapter on the child fragment manager is filled
 * with the page fragments and their titles in matching order, set on the ViewPager, and the
 * TabLayout is linked to it. The Rankings page gets the argument cType "team" before it is added.
 */
package app.matchdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cricket.skyexchange.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import adapters.TabPagerAdapter;

/**
 * The home tabs: Live, Upcoming, Results, Series, All Series, Matches and Rankings.
 */
public class MatchTabsFragment extends BaseFragment {
    /**
     * These are static, so every instance shares them and each onCreateView replaces them with the
     * newest views.
     */
    public static TabLayout tabLayout;
    public static ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_tabs, container, false);
        tabLayout = view.findViewById(R.id.homeTabs);
        viewPager = view.findViewById(R.id.homePager);

        Bundle rankingArgs = new Bundle();
        rankingArgs.putString("cType", "team");
        Fragment rankings = new RankingTabFragment();
        rankings.setArguments(rankingArgs);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // The order must match the titles below, index for index. These fragments are new on every
        // onCreateView, but FragmentPagerAdapter reuses any pages the child manager already holds.
        adapter.fragments.addAll(Arrays.asList(new MultiMatchFragment(), new UpcomingFragment(),
                new ResultFragment(), new SeriesHomeFragment(), new UpcomingMatchesFragment2(),
                new MatchListFragment(), rankings));
        adapter.titles.addAll(Arrays.asList("Live", "Upcoming", "Results", "Series", "All Series",
                "Matches", "Rankings"));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Added after setupWithViewPager, so MatchTabSelectionListener runs alongside the listener
        // that the link installs.
        tabLayout.addOnTabSelectedListener(new MatchTabSelectionListener(this));
        return view;
    }
}

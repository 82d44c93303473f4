/*
 * Shows statistics for the current match as a detail line plus up to three pages of web content.
 * onCreateView links the tab strip to the pager, opens a progress dialog and requests the stats
 * for TabHomeActivity.matchId. SeriesStatsCallback then stores the first stats entry, sets the
 * detail text and calls populateTabs, which builds the pager adapter from that entry.
 */
package app.matchdetail;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.activities.TabHomeActivity;
import com.cricket.skyexchange.model.MatchStatsResponse.MatchStats;
import com.google.android.material.tabs.TabLayout;

import adapters.TabPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchStatsFragment extends BaseFragment {
    public ArrayList<MatchStats> matchStats;
    public FragmentActivity activity;
    public TextView matchDetail;
    public ViewPager viewPager;

    public MatchStatsFragment() {
    }

    /**
     * Reads only matchStats.get(0), so the caller must have put at least one entry in the list.
     * Each title/URL pair becomes a WebViewFragment page, with its URL passed under "webViewData",
     * when its title is non-null and non-empty. Pages keep the order title, title2, title3 and
     * skip any gap. Example: titles "A", "" and "C" give two tabs, A and C. If no title qualifies,
     * the pager gets an adapter with no pages.
     */
    public static void populateTabs(MatchStatsFragment statsFragment) {
        // Each call makes a new adapter that replaces the pager's current one.
        TabPagerAdapter adapter = new TabPagerAdapter(statsFragment.getActivity().getSupportFragmentManager());
        if (statsFragment.matchStats.get(0).getTitle() != null && statsFragment.matchStats.get(0).getTitle().length() > 0) {
            Fragment firstTab = new WebViewFragment();
            Bundle firstArgs = new Bundle();
            firstArgs.putSerializable("webViewData", statsFragment.matchStats.get(0).getUrl());
            firstTab.setArguments(firstArgs);
            adapter.fragments.add(firstTab);
            adapter.titles.add(statsFragment.matchStats.get(0).getTitle());
        }

        if (statsFragment.matchStats.get(0).getTitle2() != null && statsFragment.matchStats.get(0).getTitle2().length() > 0) {
            Fragment secondTab = new WebViewFragment();
            Bundle secondArgs = new Bundle();
            secondArgs.putSerializable("webViewData", statsFragment.matchStats.get(0).getUrl2());
            secondTab.setArguments(secondArgs);
            adapter.fragments.add(secondTab);
            adapter.titles.add(statsFragment.matchStats.get(0).getTitle2());
        }

        if (statsFragment.matchStats.get(0).getTitle3() != null && statsFragment.matchStats.get(0).getTitle3().length() > 0) {
            Fragment thirdTab = new WebViewFragment();
            Bundle thirdArgs = new Bundle();
            thirdArgs.putSerializable("webViewData", statsFragment.matchStats.get(0).getUrl3());
            thirdTab.setArguments(thirdArgs);
            adapter.fragments.add(thirdTab);
            adapter.titles.add(statsFragment.matchStats.get(0).getTitle3());
        }

        statsFragment.viewPager.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_stats, container, false);
        this.activity = this.getActivity();
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        this.viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The tabs are linked before any adapter exists; they fill in once populateTabs sets one.
        tabLayout.setupWithViewPager(this.viewPager);
        this.matchDetail = (TextView) view.findViewById(R.id.matchDetail);
        if (this.isNetworkAvailable()) {
            // The dialog ignores touches outside it and stays up until SeriesStatsCallback
            // dismisses it.
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setMessage("Loading..");
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
            HashMap<String, String> params = new HashMap();
            StringBuilder matchId = new StringBuilder();
            matchId.append("");
            matchId.append(TabHomeActivity.matchId);
            // MatchId is sent as the string form of TabHomeActivity.matchId.
            params.put("MatchId", matchId.toString());
            this.createApiService(this.getBaseUrl()).getMatchStats(params).enqueue(new SeriesStatsCallback(this));
        } else {
            // When offline, no dialog is shown and the pager stays without an adapter.
            this.showToast(this.activity, this.getString(R.string.no_internet));
        }

        return view;
    }
}

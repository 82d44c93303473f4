/*
 * Shows the match list as plain text rows in a ListView backed by an ArrayAdapter of strings.
 * onCreateView builds the adapter and the refresh layout. Only when a network is reported
 * available does it start the refresh indicator and enqueue getMatchList with a MatchListCallback
 * for this fragment; the rows then arrive through showMatches. With no network, the first load is
 * never started and the list stays empty.
 */
package app.matchdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricket.skyexchange.R;

import java.util.ArrayList;

import responses.MatchListItem;

/**
 * The match list: one row per match with its title, date and venue, loaded through
 * MatchListCallback.
 */
public class MatchListFragment extends BaseFragment {
    /**
     * These fields are public and are set in onCreateView, so they are null before the view is
     * created.
     */
    public SwipeRefreshLayout refreshLayout;
    public FragmentActivity activity;
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_list, container, false);
        activity = getActivity();
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.matchList)).setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshStopListener(this));
        if (isNetworkAvailable()) {
            startRefreshing(refreshLayout);
            createApiService(getBaseUrl()).getMatchList().enqueue(new MatchListCallback(this));
        }
        return view;
    }

    /**
     * An initial load replaces the shown rows; any other load appends to them.
     */
    public void showMatches(ArrayList<MatchListItem> list, boolean initialLoad) {
        // Clearing first keeps a reload from duplicating rows; ArrayAdapter notifies the ListView
        // on each clear and add.
        if (initialLoad) {
            adapter.clear();
        }
        for (MatchListItem item : list) {
            // Title "T", date "D" and venue "V" make the two-line row "T\nD, V". A null list
            // throws here.
            adapter.add(item.getMatchTitle() + "\n" + item.getMatchDate() + ", " + item.getVenue());
        }
    }
}

/*
 * Shows the upcoming matches of one series in a RecyclerView. The series is the static
 * SeriesListFragment.seriesId as read when the view is created; the request starts then, and
 * UpcomingMatchesCallback fills upcomingItems and sets the adapter when it answers. With
 * pull-to-refresh disabled, a new list comes only when the view is created again.
 */
package app.matchdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricket.skyexchange.R;

import adapters.SeriesPointsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Displays upcoming matches.
 */
public class UpcomingMatchesFragment extends BaseFragment {

	// Dependencies
	public SwipeRefreshLayout swipeRefresh;
    public SeriesPointsAdapter adapter;

	// Data
	public final ArrayList<Object> upcomingItems = new ArrayList<>();

	// UI
	public RecyclerView recyclerView;
	public LinearLayout noDataLayout;

	public UpcomingMatchesFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.upcoming_match_fragment, container, false);

		noDataLayout = view.findViewById(R.id.noDataLy);
		recyclerView = view.findViewById(R.id.recyclerUpcoming);

		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
		// The swipe gesture is turned off; the layout is used only to show the loading spinner
		// started below.
		swipeRefresh.setRefreshing(false);
		swipeRefresh.setEnabled(false);

		swipeRefresh.setColorSchemeResources(
				R.color.colorAccent,
				R.color.colorPrimaryDark,
				R.color.colorPrimary,
				R.color.colorAccent
		);

		// Fetch upcoming matches
		try {
			// Without a network nothing is requested and the list stays empty.
			if (isNetworkAvailable()) {
				startRefreshing(swipeRefresh);
				Map<String, String> mParam = new HashMap<>();
				// Whatever value the static seriesId holds at this moment is sent as text under
				// the "seriesid" parameter.
				mParam.put("seriesid", "" + SeriesListFragment.seriesId);

				createApiService(getBaseUrl())
						.getUpcoming(mParam).enqueue(new UpcomingMatchesCallback(this));
			}
		} catch (Exception e) {
			Log.e(" Exception ", e + "");
		}
		return view;
	}
}

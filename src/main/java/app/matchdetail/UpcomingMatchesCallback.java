/*
 * Fills UpcomingMatchesFragment's list from the response. A non-empty body replaces upcomingItems,
 * builds a new SeriesPointsAdapter over them and shows the list; an empty body shows the no-data
 * view. The spinner is stopped on every path, including a null body, which throws into the catch,
 * and a failed request.
 */
package app.matchdetail;

import android.view.View;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.UpcomingMatch;

import adapters.SeriesPointsAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class UpcomingMatchesCallback implements Callback<ArrayList<UpcomingMatch>> {

	public final UpcomingMatchesFragment fragment;

	public UpcomingMatchesCallback(UpcomingMatchesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Call<ArrayList<UpcomingMatch>> call, Response<ArrayList<UpcomingMatch>> response) {
		try {

			if (response.body().size() > 0) {
				// upcomingItems is final, so it is cleared and refilled in place rather than
				// replaced.
				fragment.upcomingItems.clear();
				fragment.upcomingItems.addAll(response.body());
				if (fragment.upcomingItems.size() > 0) {
					fragment.adapter = new SeriesPointsAdapter(fragment.getActivity(), fragment.upcomingItems, fragment.getString(R.string.teamURL));
					fragment.recyclerView.setAdapter(fragment.adapter);
					fragment.adapter.notifyDataSetChanged();
					fragment.noDataLayout.setVisibility(View.GONE);
					fragment.swipeRefresh.setVisibility(View.VISIBLE);
				} else {
					fragment.noDataLayout.setVisibility(View.VISIBLE);
					fragment.swipeRefresh.setVisibility(View.GONE);
				}
			} else {
				fragment.noDataLayout.setVisibility(View.VISIBLE);
				fragment.swipeRefresh.setVisibility(View.GONE);
			}
			fragment.stopRefreshing(fragment.swipeRefresh);
		} catch (Exception e) {
			fragment.stopRefreshing(fragment.swipeRefresh);
		}
	}

	@Override
	public void onFailure(Call<ArrayList<UpcomingMatch>> call, Throwable throwable) {
		// On failure the views keep whatever they showed before.
		fragment.stopRefreshing(fragment.swipeRefresh);
	}
}

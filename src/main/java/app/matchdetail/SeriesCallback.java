/*
 * Receives the series list for SeriesHomeFragment. A non-empty body becomes the fragment's
 * seriesList: the first series is shown in the header with its points loaded, and the points
 * button is bound to position 0. A new MatchListAdapter then shows all series, scrolled to the
 * top. A null or empty body, an exception or a failed request shows the no-data view instead.
 */
package app.matchdetail;

import android.util.Log;
import android.view.View;

import com.cricket.skyexchange.model.SeriesItem;

import adapters.MatchListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class SeriesCallback implements Callback<ArrayList<SeriesItem>> {

	public final SeriesHomeFragment fragment;

	public SeriesCallback(SeriesHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Call<ArrayList<SeriesItem>> call, Response<ArrayList<SeriesItem>> response) {
		try {
			if (response.body() != null && response.body().size() > 0) {
				// A copy is taken, so later changes to the response list do not reach seriesList.
				// MatchItemClickListener indexes this list by the tapped position.
				fragment.seriesList = new ArrayList<>(response.body());
				String seriesName = "" + fragment.seriesList.get(0).getSeriesName();
				String seriesTime = "" + fragment.seriesList.get(0).getSeriesTime();
				fragment.seriesName.setText(seriesName);
				fragment.seriesTime.setText(seriesTime);
				// Showing and loading the first series here gives the same result a tap on
				// position 0 gives through MatchItemClickListener.
				SeriesHomeFragment.loadSeriesPoints(fragment, "" + fragment.seriesList.get(0).getSeriesId());
				fragment.pointsTableLayout.setOnClickListener(new SeriesClickListener(fragment, 0));
				fragment.matchAdapter = new MatchListAdapter(fragment.getActivity(), fragment.seriesList);
				fragment.seriesRecycler.setAdapter(fragment.matchAdapter);
				fragment.seriesRecycler.scrollToPosition(0);
				fragment.matchAdapter.notifyDataSetChanged();
				fragment.swipeRefresh.setVisibility(View.VISIBLE);
				fragment.noDataLayout.setVisibility(View.GONE);
			} else {
				fragment.swipeRefresh.setVisibility(View.GONE);
				fragment.noDataLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			Log.e(" Exception ", e + "");
			fragment.stopRefreshing(fragment.swipeRefresh);
			fragment.swipeRefresh.setVisibility(View.GONE);
			fragment.noDataLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailure(Call<ArrayList<SeriesItem>> call, Throwable throwable) {
		fragment.stopRefreshing(fragment.swipeRefresh);
		fragment.swipeRefresh.setVisibility(View.GONE);
		fragment.noDataLayout.setVisibility(View.VISIBLE);
	}
}

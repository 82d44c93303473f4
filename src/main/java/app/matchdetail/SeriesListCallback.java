/*
 * Handles the series response for UpcomingMatchesFragment2 and picks between showing its list
 * container and its no-data layout. A non-empty body replaces upcomingMatches with a new list and
 * sets a new MatchListAdapter. A null or empty body, an exception, or a failed call all hide the
 * list container and show the no-data layout.
 */
package app.matchdetail;

import android.util.Log;
import android.view.View;

import com.cricket.skyexchange.model.SeriesItem;

import adapters.MatchListAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SeriesListCallback implements Callback<ArrayList<SeriesItem>> {
    public final UpcomingMatchesFragment2 owner;

    public SeriesListCallback(UpcomingMatchesFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call<ArrayList<SeriesItem>> call, Response<ArrayList<SeriesItem>> response) {
        UpcomingMatchesFragment2 owner = this.owner;
        try {
            ArrayList<SeriesItem> responseBody = response.body();
            if (responseBody != null && responseBody.size() > 0) {
                // A new list and adapter are made on each response; SeriesItemListener reads this
                // list by position when a row is tapped.
                owner.upcomingMatches = new ArrayList<>();
                owner.upcomingMatches.addAll(response.body());
                owner.adapter = new MatchListAdapter(owner.getActivity(), owner.upcomingMatches);
                owner.upcomingRecycler.setAdapter(owner.adapter);
                owner.adapter.notifyDataSetChanged();
                owner.swipeRefresh.setVisibility(View.VISIBLE);
                owner.noDataLayout.setVisibility(View.GONE);
                return;
            }
            // Reached only when the body is null or empty.
            owner.swipeRefresh.setVisibility(View.GONE);
            owner.noDataLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e(" Exception ", "" + e);
            // Only the two error paths call stopRefreshing; the success and empty paths leave the
            // spinner as it is.
            owner.stopRefreshing(owner.swipeRefresh);
            owner.swipeRefresh.setVisibility(View.GONE);
            owner.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailure(Call<ArrayList<SeriesItem>> call, Throwable throwable) {
        UpcomingMatchesFragment2 owner = this.owner;
        owner.stopRefreshing(owner.swipeRefresh);
        owner.swipeRefresh.setVisibility(View.GONE);
        owner.noDataLayout.setVisibility(View.VISIBLE);
    }
}

package app.matchdetail;

import android.view.View;

import com.cricket.skyexchange.model.SeriesItem;

import adapters.MatchListAdapter;

import java.util.ArrayList;

/**
 * Loads the upcoming list. A null or empty list hides the list and shows the no-data layout
 * instead.
 */
public final class SeriesListCallback implements k9.d_2<ArrayList<SeriesItem>> {
    public final UpcomingMatchesFragment2 owner;

    public SeriesListCallback(UpcomingMatchesFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(k9.b_2<ArrayList<SeriesItem>> call, k9.a0_2<ArrayList<SeriesItem>> response) {
        UpcomingMatchesFragment2 owner = this.owner;
        try {
            ArrayList<SeriesItem> responseBody = response.b;
            if (responseBody != null && responseBody.size() > 0) {
                // A fresh list and adapter replace the old ones on every response instead of
                // updating them in place.
                owner.upcomingMatches = new ArrayList<>();
                owner.upcomingMatches.addAll(response.b);
                owner.adapter = new MatchListAdapter(owner.i(), owner.upcomingMatches);
                owner.upcomingRecycler.setAdapter(owner.adapter);
                owner.adapter.notifyDataSetChanged();
                owner.swipeRefresh.setVisibility(View.VISIBLE);
                owner.noDataLayout.setVisibility(View.GONE);
                return;
            }
            owner.swipeRefresh.setVisibility(View.GONE);
            owner.noDataLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            androidx.activity.e_2.f(e, new StringBuilder(""), " Exception ");
            // The spinner is stopped only on the failure paths. The success and empty paths leave
            // it as it was.
            owner.stopRefreshing(owner.swipeRefresh);
            owner.swipeRefresh.setVisibility(View.GONE);
            owner.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void b(k9.b_2<ArrayList<SeriesItem>> call, Throwable throwable) {
        UpcomingMatchesFragment2 owner = this.owner;
        owner.stopRefreshing(owner.swipeRefresh);
        owner.swipeRefresh.setVisibility(View.GONE);
        owner.noDataLayout.setVisibility(View.VISIBLE);
    }
}

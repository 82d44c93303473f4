/*
 * Lists series items in a vertical list, with a no-data layout used in its place when there is
 * nothing to show. onCreateView sets up the list and sends row taps to SeriesItemListener. When
 * online, it requests the series through SeriesListCallback, which fills upcomingMatches and
 * adapter and switches between the list container and the no-data layout.
 */
package app.matchdetail;

import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.SeriesItem;

import adapters.MatchListAdapter;
import listeners.ItemClickSource;

import java.util.ArrayList;

public class UpcomingMatchesFragment2 extends BaseFragment {
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noDataLayout;
    public RecyclerView upcomingRecycler;
    public ArrayList<SeriesItem> upcomingMatches;
    public MatchListAdapter adapter;

    public UpcomingMatchesFragment2() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upcoming_match_fragment, container, false);
        this.noDataLayout = (LinearLayout) view.findViewById(R.id.noDataLy);
        this.upcomingRecycler = (RecyclerView) view.findViewById(R.id.recyclerUpcoming);
        // vertical list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        this.upcomingRecycler.setLayoutManager(layoutManager);
        this.upcomingRecycler.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recycler = this.upcomingRecycler;
        SeriesItemListener itemListener = new SeriesItemListener(this);
        // Tapped positions are looked up in upcomingMatches, which stays null until the callback
        // fills it.
        recycler.addOnItemTouchListener(new ItemClickSource(this.getActivity(), this.upcomingRecycler, itemListener));
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // The spinner starts off and pulling is disabled, so the refresh layout serves mainly as
        // the container that SeriesListCallback shows or hides.
        this.swipeRefresh.setRefreshing(false);
        this.swipeRefresh.setEnabled(false);
        // The spinner cycles through these four colour resources when it is shown.
        this.swipeRefresh.setColorSchemeResources(new int[]{R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent});

        try {
            if (this.isNetworkAvailable()) {
                // When offline, nothing is requested and no message is shown, so the list stays
                // empty and neither the list container nor the no-data layout is changed.
                this.createApiService(this.getBaseUrl()).getSeries().enqueue(new SeriesListCallback(this));
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e);
        }

        return view;
    }
}

/*
 * Sets up a horizontal series list above a vertical match list, along with the views the response
 * callbacks fill. onCreateView configures both lists, sends taps on series rows to
 * MatchItemClickListener and requests the series through SeriesCallback. loadSeriesPoints is a
 * separate entry point that requests one series' points through RecentMatchesCallback while the
 * refresh spinner shows.
 */
package app.matchdetail;

import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.SeriesItem;

import adapters.MatchListAdapter;
import adapters.SeriesPointsAdapter;
import listeners.ItemClickSource;

import java.util.ArrayList;
import java.util.HashMap;

public class SeriesHomeFragment extends BaseFragment {
    public final ArrayList<Object> items = new ArrayList();
    public SeriesPointsAdapter adapter;
    public MatchListAdapter matchAdapter;
    public RecyclerView matchesRecycler;
    public TextView seriesName;
    public TextView seriesTime;
    public ArrayList<SeriesItem> seriesList;
    public RecyclerView seriesRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout pointsTableLayout;
    public LinearLayout noDataLayout;

    public SeriesHomeFragment() {
    }


    /**
     * Does nothing, and shows no message, when offline. seriesId is sent as the "seriesid"
     * parameter with "" prepended, so a null id is sent as the text "null". The spinner started
     * here is left for the callback to stop, and an exception while building the request is only
     * logged.
     */
    public static void loadSeriesPoints(SeriesHomeFragment fragment, String seriesId) {
        try {
            if (fragment.isNetworkAvailable()) {
                fragment.startRefreshing(fragment.swipeRefresh);
                HashMap<String, String> params = new HashMap();
                params.put("seriesid", "" + seriesId);
                fragment.createApiService(fragment.getBaseUrl()).getSeriesPoints(params).enqueue(new RecentMatchesCallback(fragment));
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.series_home_fragment, container, false);
        this.pointsTableLayout = (LinearLayout) view.findViewById(R.id.lyPointsTable);
        this.seriesName = (TextView) view.findViewById(R.id.serName);
        this.seriesTime = (TextView) view.findViewById(R.id.serTime);
        this.noDataLayout = (LinearLayout) view.findViewById(R.id.noDataLy);
        this.seriesRecycler = (RecyclerView) view.findViewById(R.id.recyclerTabSeries);
        // horizontal list of series
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.seriesRecycler.setLayoutManager(layoutManager);
        this.seriesRecycler.setItemAnimator(new DefaultItemAnimator());
        this.matchesRecycler = (RecyclerView) view.findViewById(R.id.recyclerTabSeriesMatches);
        // vertical list of matches
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        this.matchesRecycler.setLayoutManager(layoutManager);
        this.matchesRecycler.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recycler = this.seriesRecycler;
        MatchItemClickListener clickListener = new MatchItemClickListener(this);
        // Only the series list gets a touch listener here; taps on the match list are not handled
        // in this method.
        recycler.addOnItemTouchListener(new ItemClickSource(this.getActivity(), this.seriesRecycler, clickListener));
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // The spinner starts off and the pull gesture is disabled, so the spinner only appears
        // when code starts it, as loadSeriesPoints does.
        this.swipeRefresh.setRefreshing(false);
        this.swipeRefresh.setEnabled(false);
        this.swipeRefresh.setColorSchemeResources(new int[]{R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent});

        try {
            if (this.isNetworkAvailable()) {
                // When offline, nothing is requested and no message is shown, so both lists stay
                // empty.
                this.createApiService(this.getBaseUrl()).getSeries().enqueue(new SeriesCallback(this));
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e);
        }

        return view;
    }
}

/*
 * Shows upcoming matches in a vertical list with pull-to-refresh. onCreateView wires the list and
 * the SwipeRefreshLayout to UpcomingRefreshListener and makes the first load. Each load checks
 * attachment and connectivity, shows the spinner, calls the upcoming-matches API, and on a good
 * reply replaces the list and the adapter. Errors and offline state are reported by toasts, using
 * the activity stored in onCreateView.
 */
package app.matchdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricket.skyexchange.R;

import java.util.ArrayList;

import app.adapters.UpcomingMatchAdapter;
import app.response.UpcomingMatchResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingFragment extends BaseFragment {
    public static final int INITIAL_PAGE = 0;
    public UpcomingMatchAdapter adapter;
    public ArrayList<UpcomingMatchResponse.Match> matches;
    /**
     * Set in onCreateView and used as the context for every toast.
     */
    public FragmentActivity activity;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * onCreateView must run first, since this uses swipeRefreshLayout and recyclerView. Nothing
     * happens while the fragment is detached.
     */
    public final void loadUpcomingMatches() {
        try {
            if (this.getActivity() != null) {
                if (this.isNetworkAvailable()) {
                    // Shows the spinner for loads started in code. On a user pull the layout is
                    // already refreshing, so the guard skips the call.
                    this.startRefreshing(swipeRefreshLayout);
                    this.createApiService(this.getBaseUrl()).getUpcomingMatches().enqueue(new Callback<UpcomingMatchResponse>() {
                        @Override
                        public void onResponse(final Call<UpcomingMatchResponse> call, final Response<UpcomingMatchResponse> response) {
                            try {
                                // The spinner is stopped after every reply, and when the call
                                // fails.
                                if (response.body().isStatus()) {
                                    // If status is true but data is empty, matches becomes a new
                                    // empty list while the old adapter, holding the old list,
                                    // stays on screen.
                                    UpcomingFragment.this.matches = new ArrayList<UpcomingMatchResponse.Match>();
                                    if (response.body().getData().size() > 0) {
                                        UpcomingFragment.this.matches.addAll(response.body().getData());
                                        adapter = new UpcomingMatchAdapter(getActivity(), UpcomingFragment.this.matches);
                                        recyclerView.setAdapter(UpcomingFragment.this.adapter);
                                        adapter.notifyDataSetChanged();
                                        stopRefreshing(swipeRefreshLayout);
                                    }
                                } else {
                                    // A false status shows the api_error message.
                                    showToast(activity, getString(R.string.api_error));
                                }
                                stopRefreshing(swipeRefreshLayout);
                            } catch (final Exception ex) {
                                // Any exception while reading the reply, such as a null body, only
                                // stops the spinner.
                                stopRefreshing(swipeRefreshLayout);
                            }
                        }

                        @Override
                        public void onFailure(final Call<UpcomingMatchResponse> call, final Throwable t) {

                            stopRefreshing(swipeRefreshLayout);
                            // A transport failure shows the inter_conn_weak message.
                            showToast(activity, getString(R.string.inter_conn_weak));
                        }
                    });
                } else {
                    // Offline shows no_internet, and the spinner is never started.
                    showToast(activity, getString(R.string.no_internet));
                }
            }
        } catch (final Exception ex2) {
            // Catches exceptions thrown while starting the call, for example from getString, and
            // logs them.
            Log.d("", ex2 + " Exception Upcoming Api");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.upcoming_match_fragment, container, false);

        activity = getActivity();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerUpcoming);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new UpcomingRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // The first load runs only after swipeRefreshLayout and recyclerView are assigned.
        loadUpcomingMatches();
        return view;
    }
}

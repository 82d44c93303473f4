/*
 * Shows finished matches in a vertical list loaded from the results API with start and end
 * parameters. onCreateView builds the list and the refresh layout, sets currentPage to 1 and
 * pageSize to 10, and loads the first batch. MatchRefreshListener reloads with the same two
 * values, and MatchClickListener reads matches by position to open a match. Each successful reply
 * replaces the list and the adapter rather than appending.
 */
package app.matchdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.MatchResultResponse;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapters.MatchResultAdapter;
import listeners.ItemClickSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultFragment extends BaseFragment {

    /**
     * Replaced on each non-empty reply and null until the first one.
     */
    public ArrayList<MatchResultResponse.Match> matches;
    /**
     * Sent as start; set to 1 in onCreateView.
     */
    public int currentPage;
    public int pageSize;
    public MatchResultAdapter adapter;
    public RecyclerView recyclerView;
    public SwipyRefreshLayout swipeRefreshLayout;
    public View rootView;

    /**
     * Does nothing, with no message, when offline. Both numbers are sent as decimal strings:
     * loadResults(1, 10) sends start=1 and end=10.
     */
    public final void loadResults(final int start, final int end) {
        try {
            if (ResultFragment.this.isNetworkAvailable()) {

                final HashMap<String, String> params = new HashMap<>();
                params.put("start", "" + start);
                params.put("end", "" + end);

                // The callbacks run on the main thread through createApiService's executor, so the
                // views can be changed inside them.
                ResultFragment.this.createApiService(ResultFragment.this.getBaseUrl()).getMatchResults(params).enqueue(new Callback<MatchResultResponse>() {
                    @Override
                    public void onResponse(final Call<MatchResultResponse> call, final Response<MatchResultResponse> response) {
                        try {
                            final int statusCode = response.raw().code();
                            // Only HTTP 200 is handled. Other codes, which arrive only after
                            // RetryInterceptor's repeats, and an empty data list leave the current
                            // rows on screen.
                            if (statusCode == 200) {
                                if (response.body().getData().size() > 0) {
                                    ResultFragment.this.matches = new ArrayList<>();
                                    ResultFragment.this.matches.addAll(response.body().getData());
                                    // A new adapter is built over the new list instead of updating
                                    // the old one.
                                    adapter = new MatchResultAdapter(getActivity(), ResultFragment.this.matches);
                                    recyclerView.setAdapter(ResultFragment.this.adapter);
                                    // scrollToPosition is given the same start value that was sent in the
                                    // request.
                                    recyclerView.scrollToPosition(start);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (final Exception ex) {
                            Log.d("", ex + " Exception ");
                        }
                    }

                    @Override
                    public void onFailure(final Call<MatchResultResponse> call, final Throwable t) {
                        Log.e("onFailure ", "" + t.getMessage());
                    }
                });
            }
        } catch (final Exception ex2) {
            Log.d("", ex2 + " Exception ");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // rootView, recyclerView and swipeRefreshLayout are kept in fields because loadResults and
        // the listeners reach them later.
        rootView = inflater.inflate(R.layout.fragment_match_result, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerMatches);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // An ItemClickSource is added as a touch listener so that item clicks open the match through
        // MatchClickListener.
        recyclerView.addOnItemTouchListener(new ItemClickSource(getActivity(), recyclerView, new MatchClickListener(this)));

        swipeRefreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new MatchRefreshListener(this));

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        // The first load uses start 1 and end 10.
        currentPage = 1;
        pageSize = 10;
        loadResults(currentPage, pageSize);

        return rootView;
    }
}

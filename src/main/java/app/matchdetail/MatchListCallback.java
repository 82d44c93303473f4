package app.matchdetail;

import android.util.Log;

import com.cricket.skyexchange.R;

import java.util.ArrayList;

import responses.MatchListItem;

/**
 * Passes a match list to MatchListFragment. This constructor always marks it as an initial load.
 */
public final class MatchListCallback implements k9.d_2<ArrayList<MatchListItem>> {
    public final MatchListFragment fragment;
    public final boolean initialLoad;

    @Override
    public final void a(k9.b_2<ArrayList<MatchListItem>> call, k9.a0_2<ArrayList<MatchListItem>> response) {
        try {
            ArrayList<MatchListItem> responseBody = (ArrayList) response.b;
            // Only the value 200 passes the list on. Any other value shows an API error toast.
            if (response.a.q == 200) {
                fragment.showMatches(responseBody, initialLoad);
                fragment.stopRefreshing(fragment.refreshLayout);
                return;
            }
            fragment.showToast(fragment.activity, fragment.t(R.string.api_error));
        } catch (Exception e) {
            Exception e2 = e;
            Log.e(" Exception ", "" + e2.getMessage());
            fragment.stopRefreshing(fragment.refreshLayout);
        }
    }

    @Override
    public final void b(k9.b_2<ArrayList<MatchListItem>> call, Throwable t) {
        fragment.stopRefreshing(fragment.refreshLayout);
        Log.e("onFailure ", "" + t.getMessage());
    }

    public MatchListCallback(MatchListFragment fragment) {
        this.fragment = fragment;
        this.initialLoad = true;
    }
}

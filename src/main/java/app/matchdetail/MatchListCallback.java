/*
 * Retrofit callback that hands a loaded match list to MatchListFragment and stops its
 * swipe-refresh spinner on every outcome. The constructor fixes initialLoad to true, so
 * showMatches always receives true from this callback.
 */
package app.matchdetail;

import android.util.Log;

import com.cricket.skyexchange.R;

import java.util.ArrayList;

import responses.MatchListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MatchListCallback implements Callback<ArrayList<MatchListItem>> {
    public final MatchListFragment fragment;
    public final boolean initialLoad;

    @Override
    public final void onResponse(Call<ArrayList<MatchListItem>> call, Response<ArrayList<MatchListItem>> response) {
        try {
            ArrayList<MatchListItem> responseBody = response.body();
            // Only status 200 passes the body on, and that body may be null. Other codes show the
            // api_error toast.
            if (response.code() == 200) {
                fragment.showMatches(responseBody, initialLoad);
                fragment.stopRefreshing(fragment.refreshLayout);
                return;
            }
            fragment.showToast(fragment.activity, fragment.getString(R.string.api_error));
            fragment.stopRefreshing(fragment.refreshLayout);
        } catch (Exception e) {
            // Exceptions, including any thrown by showMatches, are logged and the spinner still
            // stops.
            Log.e(" Exception ", "" + e.getMessage());
            fragment.stopRefreshing(fragment.refreshLayout);
        }
    }

    @Override
    public final void onFailure(Call<ArrayList<MatchListItem>> call, Throwable t) {
        fragment.stopRefreshing(fragment.refreshLayout);
        Log.e("onFailure ", "" + t.getMessage());
    }

    public MatchListCallback(MatchListFragment fragment) {
        this.fragment = fragment;
        this.initialLoad = true;
    }
}

/*
 * Handles the match stats response for MatchStatsFragment. On success it keeps the first stats
 * entry, shows its detail text and has the fragment build its tabs; the progress dialog opened
 * before the request is closed on each outcome.
 */
package app.matchdetail;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.MatchStatsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SeriesStatsCallback implements Callback<MatchStatsResponse> {
    public final MatchStatsFragment owner;

    public SeriesStatsCallback(MatchStatsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call<MatchStatsResponse> call, Response<MatchStatsResponse> response) {
        MatchStatsFragment owner = this.owner;
        try {
            MatchStatsResponse responseBody = response.body();
            // The inner catch shows an API error for bad response data, and the dismiss below still
            // runs. The outer catch dismisses too, so every path closes the dialog.
            try {
                // When isSuccess() is false, nothing is shown and no toast appears; only an
                // exception gives the api_error toast.
                if (responseBody.isSuccess()) {
                    // Reset only on success, it holds at most one entry, the response's first,
                    // which is all that populateTabs reads.
                    owner.matchStats = new ArrayList<>();
                    if (response.body().getMatchStats().size() > 0) {
                        owner.matchDetail.setText(response.body().getMatchStats().get(0).getDetail());
                        owner.matchStats.add(response.body().getMatchStats().get(0));
                        MatchStatsFragment.populateTabs(owner);
                    }
                }
            } catch (Exception e) {
                owner.showToast(owner.activity, owner.getString(R.string.api_error));
            }
            owner.dismissProgressDialog();
        } catch (Exception ignored) {
            owner.dismissProgressDialog();
        }
    }

    @Override
    public final void onFailure(Call<MatchStatsResponse> call, Throwable throwable) {
        MatchStatsFragment owner = this.owner;
        // A failed call shows the same no_internet message as the offline case in the fragment.
        owner.dismissProgressDialog();
        owner.showToast(owner.activity, owner.getString(R.string.no_internet));
    }
}

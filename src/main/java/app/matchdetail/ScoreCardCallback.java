/*
 * Second step of the scorecard load: splits the batting rows between the owner's teamABatting and
 * teamBBatting, then asks for the bowling list with the same requestParams and hands it to
 * ScoreCardDetailCallback. The lists are built new on each response, so a reload replaces them
 * instead of appending.
 */
package app.matchdetail;

import android.util.Log;

import com.cricket.skyexchange.model.BattingListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScoreCardCallback implements Callback<BattingListResponse> {
    public final ScoreCardFragment owner;

    @Override
    public final void onResponse(Call<BattingListResponse> call, Response<BattingListResponse> response) {
        ScoreCardFragment scoreCardFragment = this.owner;
        scoreCardFragment.teamABatting = new ArrayList();
        scoreCardFragment.teamBBatting = new ArrayList();
        // A null or empty body leaves both lists empty, yet the bowling request below still goes
        // out.
        if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
            for (int teamBattingIndex = 0; teamBattingIndex < response.body().getData().size(); teamBattingIndex++) {
                // Case is ignored, and every row not from "Team A" goes to team B.
                if (response.body().getData().get(teamBattingIndex).getTeam().equalsIgnoreCase("Team A")) {
                    scoreCardFragment.teamABatting.add(response.body().getData().get(teamBattingIndex));
                } else {
                    scoreCardFragment.teamBBatting.add(response.body().getData().get(teamBattingIndex));
                }
            }
        }
        try {
            scoreCardFragment.createApiService(scoreCardFragment.getBaseUrl()).getBowlingList(scoreCardFragment.requestParams).enqueue(new ScoreCardDetailCallback(scoreCardFragment));
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    /**
     * A failed batting request ends the chain here: the bowling list is never requested and the
     * headings are not set.
     */
    @Override
    public final void onFailure(Call<BattingListResponse> call, Throwable t) {
    }

    public ScoreCardCallback(ScoreCardFragment scoreCardFragment) {
        this.owner = scoreCardFragment;
    }
}

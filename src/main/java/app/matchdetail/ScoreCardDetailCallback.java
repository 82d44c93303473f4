/*
 * Last step of the scorecard load: splits the bowling rows between teamABowling and teamBBowling
 * the same way the batting step does. It then fills the two panel headings from playersByKey,
 * which loadMatchPlayers built earlier in the chain. Only the keys for innings 1 of Team A and
 * Team B are used; any other key changes nothing.
 */
package app.matchdetail;

import android.view.View;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.BowlingListResponse;

import java.util.ArrayList;
import java.util.Map;

import responses.ScoreCardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScoreCardDetailCallback implements Callback<BowlingListResponse> {
    public final ScoreCardFragment owner;

    @Override
    public final void onResponse(Call<BowlingListResponse> call, Response<BowlingListResponse> response) {
        ScoreCardFragment scoreCardFragment = this.owner;
        // New lists on each response, so a reload replaces the earlier bowlers.
        scoreCardFragment.teamABowling = new ArrayList();
        scoreCardFragment.teamBBowling = new ArrayList();
        if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
            for (int i = 0; i < response.body().getData().size(); i++) {
                if (response.body().getData().get(i).getTeam().equalsIgnoreCase("Team A")) {
                    scoreCardFragment.teamABowling.add(response.body().getData().get(i));
                } else {
                    scoreCardFragment.teamBBowling.add(response.body().getData().get(i));
                }
            }
        }
        // show the first-innings heading of each team
        for (Map.Entry<String, ScoreCardResponse.PlayerScore> pair : scoreCardFragment.playersByKey.entrySet()) {
            // A key such as "Team A-1" splits into "Team A" and "1". The team part is compared
            // here with exact case, unlike the case-insensitive filters.
            String[] team = ((String) pair.getKey()).split("-");
            if (team[1].equals("1") && team[0].equals("Team A")) {
                // With team name Alpha and total 150 the heading reads "Alpha (1st Innings) ( 150
                // )". The row used is the last one the player request returned under that key.
                scoreCardFragment.headingOne.setText(pair.getValue().getTeamName() + " (1st Innings) ( " + pair.getValue().getTotalScore() + " )");
                // The toggle row is made visible only once its heading text has been set.
                scoreCardFragment.toggleViewOne.setVisibility(View.VISIBLE);
            } else if (team[1].equals("1") && team[0].equals("Team B")) {
                scoreCardFragment.headingTwo.setText(pair.getValue().getTeamName() + " (1st Innings) ( " + pair.getValue().getTotalScore() + " )");
                scoreCardFragment.toggleViewTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onFailure(Call<BowlingListResponse> call, Throwable t) {
        ScoreCardFragment scoreCardFragment = this.owner;
        // A failed bowling request shows the weak-connection toast, and neither heading is set.
        scoreCardFragment.showToast(scoreCardFragment.getActivity(), scoreCardFragment.getString(R.string.inter_conn_weak));
    }

    public ScoreCardDetailCallback(ScoreCardFragment scoreCardFragment) {
        this.owner = scoreCardFragment;
    }
}

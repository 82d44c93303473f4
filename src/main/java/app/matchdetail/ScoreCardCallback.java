package app.matchdetail;

import android.util.Log;

import com.cricket.skyexchange.model.BattingListResponse;

import java.util.ArrayList;

/**
 * Stores the batting reply in the owner, then starts the bowling request.
 */
public final class ScoreCardCallback implements k9.d_2<BattingListResponse> {
    public final ScoreCardFragment owner;

    @Override
    public final void a(k9.b_2<BattingListResponse> call, k9.a0_2<BattingListResponse> response) {
        ScoreCardFragment scoreCardFragment = this.owner;
        // The lists are replaced before parsing, so a null or empty reply leaves both batting
        // lists empty rather than null.
        scoreCardFragment.teamABatting = new ArrayList();
        scoreCardFragment.teamBBatting = new ArrayList();
        if (response.b != null && response.b.getData() != null && response.b.getData().size() > 0) {
            for (int teamBatingIndex = 0; teamBatingIndex < response.b.getData().size(); teamBatingIndex++) {
                // Any team value other than "Team A" (in any case) is counted as the second team.
                if (((BattingListResponse.Batsman) response.b.getData().get(teamBatingIndex)).getTeam().equalsIgnoreCase("Team A")) {
                    scoreCardFragment.teamABatting.add((BattingListResponse.Batsman) response.b.getData().get(teamBatingIndex));
                } else {
                    scoreCardFragment.teamBBatting.add((BattingListResponse.Batsman) response.b.getData().get(teamBatingIndex));
                }
            }
        }
        // The bowling request is sent even when the batting reply was empty, so the headings are
        // still set.
        try {
            scoreCardFragment.createApiService(scoreCardFragment.getBaseUrl()).getBowlingList(scoreCardFragment.requestParams).z(new ScoreCardDetailCallback(scoreCardFragment));
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    @Override
    public final void b(k9.b_2<BattingListResponse> call, Throwable t) {
    }

    public ScoreCardCallback(ScoreCardFragment scoreCardFragment) {
        this.owner = scoreCardFragment;
    }
}

/*
 * Shows a two-panel scorecard for TabHomeActivity.matchId, loaded by three chained requests.
 * Player scores come first, then batting in ScoreCardCallback, then bowling in
 * ScoreCardDetailCallback, and each request is sent only from the previous step's success
 * callback. onCreateView sets requestParams and activity before starting the chain, and all three
 * steps reuse them. Results are kept in the public per-team lists and playersByKey, which
 * toggleInnings reads when a panel is opened. A panel opened before the chain has finished is
 * built from the lists as they stand, which are null until their step has run.
 */
package app.matchdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.activities.TabHomeActivity;
import com.cricket.skyexchange.model.BattingListResponse;
import com.cricket.skyexchange.model.BowlingListResponse;

import java.util.ArrayList;
import java.util.HashMap;

import responses.ScoreCardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreCardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * One MatchId map shared by all three requests of the chain.
     */
    public HashMap<String, String> requestParams;
    public FragmentActivity activity;

    public FrameLayout containerOne, containerTwo;
    public TextView headingOne, headingTwo;
    public LinearLayout toggleViewOne, toggleViewTwo;
    /**
     * A panel state of 0 means closed; opening sets it to 1 and closing brings it back to 0.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Holds one row per team and innings key, and a later row with the same key replaces the
     * earlier one.
     */
    public HashMap<String, ScoreCardResponse.PlayerScore> playersByKey;
    public int inningsOneState = DEFAULT_STATE;
    public int inningsTwoState = DEFAULT_STATE;
    /**
     * Only Team A players who were dismissed or have any non-zero runs or balls; see the filter in
     * loadMatchPlayers.
     */
    public ArrayList<ScoreCardResponse.PlayerScore> teamAPlayers;
    public ArrayList<BattingListResponse.Batsman> teamABatting;
    public ArrayList<BowlingListResponse.Bowler> teamABowling;
    public ArrayList<ScoreCardResponse.PlayerScore> teamBPlayers;
    public ArrayList<BattingListResponse.Batsman> teamBBatting;
    public ArrayList<BowlingListResponse.Bowler> teamBBowling;
    public SwipeRefreshLayout refreshLayout;


    /**
     * Entry point of the load chain. Returns silently when getActivity() is null.
     */
    public final void loadMatchPlayers() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    // The spinner is stopped when this first step ends, while batting and bowling
                    // keep loading afterwards.
                    startRefreshing(refreshLayout);
                    // Uses requestParams built in onCreateView, so this must not run before onCreateView has set it.

                    createApiService(getBaseUrl()).getPlayerScores(requestParams).enqueue(new Callback<ScoreCardResponse>() {
                        @Override
                        public final void onResponse(Call<ScoreCardResponse> call, Response<ScoreCardResponse> response) {
                            try {
                                ScoreCardResponse playerScoreResponse = response.body();
                                // A null body or a false isSuccess() stops the chain with the
                                // api_error toast, so batting and bowling are never requested.
                                if (playerScoreResponse == null || !playerScoreResponse.isSuccess()) {
                                    showToast(activity, getString(R.string.api_error));
                                    stopRefreshing(refreshLayout);
                                    return;
                                }
                                // Fresh collections on each response, so a reload replaces the
                                // earlier players instead of adding to them.
                                playersByKey = new HashMap();
                                teamAPlayers = new ArrayList();
                                teamBPlayers = new ArrayList();
                                if (playerScoreResponse.getData() != null && playerScoreResponse.getData().size() > 0) {
                                    for (int teamPlayerIndex = 0; teamPlayerIndex < playerScoreResponse.getData().size(); teamPlayerIndex++) {
                                        if (((ScoreCardResponse.PlayerScore) playerScoreResponse.getData().get(teamPlayerIndex)).getTeam().equalsIgnoreCase("Team A")) {
                                            // A player is kept when the dismissal text is
                                            // non-empty, and otherwise unless runs and balls are
                                            // both "0". Runs "0" with balls "0" and no dismissal
                                            // is dropped, while runs "0" with balls "3" is kept.
                                            if (((ScoreCardResponse.PlayerScore) playerScoreResponse.getData().get(teamPlayerIndex)).getDismissal().length() > 0) {
                                                teamAPlayers.add(playerScoreResponse.getData().get(teamPlayerIndex));
                                            } else if (!(((ScoreCardResponse.PlayerScore) playerScoreResponse.getData().get(teamPlayerIndex)).getRuns().equals("0") && ((ScoreCardResponse.PlayerScore) playerScoreResponse.getData().get(teamPlayerIndex)).getBalls().equals("0"))) {
                                                teamAPlayers.add(playerScoreResponse.getData().get(teamPlayerIndex));
                                            }
                                        } else if (((ScoreCardResponse.PlayerScore) playerScoreResponse.getData().get(teamPlayerIndex)).getTeam().equalsIgnoreCase("Team B")) {
                                            if (((ScoreCardResponse.PlayerScore) playerScoreResponse.getData().get(teamPlayerIndex)).getDismissal().length() > 0) {
                                                teamBPlayers.add(playerScoreResponse.getData().get(teamPlayerIndex));
                                            } else if (!(((ScoreCardResponse.PlayerScore) playerScoreResponse.getData().get(teamPlayerIndex)).getRuns().equals("0") && ((ScoreCardResponse.PlayerScore) playerScoreResponse.getData().get(teamPlayerIndex)).getBalls().equals("0"))) {
                                                teamBPlayers.add(playerScoreResponse.getData().get(teamPlayerIndex));
                                            }
                                        }
                                        // keyed by team and innings, e.g. "Team A-1"
                                        playersByKey.put(((ScoreCardResponse.PlayerScore) playerScoreResponse.getData().get(teamPlayerIndex)).getTeam() + "-" + ((ScoreCardResponse.PlayerScore) playerScoreResponse.getData().get(teamPlayerIndex)).getInnings(), playerScoreResponse.getData().get(teamPlayerIndex));
                                    }
                                }
                                // The spinner stops here even though the next two requests are
                                // still to come.
                                stopRefreshing(refreshLayout);
                                // Starts step two only after playersByKey is complete, because the
                                // bowling step later reads it for the headings.
                                fetchScoreCard(ScoreCardFragment.this);
                            } catch (Exception e) {
                                // An exception while building the lists is logged and the chain
                                // goes no further.
                                Log.e(" Exception ", "" + e.getMessage());
                            }
                        }

                        @Override
                        public final void onFailure(Call<ScoreCardResponse> call, Throwable t) {
                            // A failed request ends the chain with the weak-connection toast.
                            stopRefreshing(refreshLayout);
                            showToast(activity, getString(R.string.inter_conn_weak));
                        }
                    });
                } else {
                    showToast(activity, getString(R.string.no_internet));
                }
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    /**
     * Static step two of the chain: sends getBattingList with the fragment's requestParams and
     * leaves the response to ScoreCardCallback. An exception while building or sending the call is
     * only logged, which ends the chain.
     */
    public static void fetchScoreCard(final ScoreCardFragment fragment) {
        try {
            fragment.createApiService(fragment.getBaseUrl()).getBattingList(fragment.requestParams).enqueue(new ScoreCardCallback(fragment));
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.scorecard, container, false);
        this.containerOne = (FrameLayout) root.findViewById(R.id.main_containerOne);
        this.containerTwo = (FrameLayout) root.findViewById(R.id.main_containerTwo);
        this.toggleViewOne = (LinearLayout) root.findViewById(R.id.toggleViewOne);
        this.toggleViewOne.setOnClickListener(this);
        this.headingOne = (TextView) root.findViewById(R.id.headingTeamScoreOne);
        this.toggleViewTwo = (LinearLayout) root.findViewById(R.id.toggleViewTwo);
        this.toggleViewTwo.setOnClickListener(this);
        this.headingTwo = (TextView) root.findViewById(R.id.headingTeamScoreTwo);
        // Built before loadMatchPlayers runs, since every request in the chain sends this map.
        this.requestParams = new HashMap();
        this.requestParams.put("MatchId", "" + TabHomeActivity.matchId);
        // Holds the value getActivity() returned at view creation. The toasts in the load chain use it.
        this.activity = getActivity();

        this.refreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is handled by TabRefreshListener, which receives this fragment.
        this.refreshLayout.setOnRefreshListener(new TabRefreshListener(this));
        // Starts the chain only after every view field is bound, because the callbacks write into
        // them.
        loadMatchPlayers();
        return root;
    }


    @Override
    public final void onClick(View v) {
        // Maps the two toggle rows to keys 1 and 2. An exception from toggleInnings, such as
        // getActivity() returning null once the fragment is detached, is logged and the tap is
        // dropped.
        switch (v.getId()) {
            case R.id.toggleViewOne:
                try {
                    toggleInnings(1);
                    return;
                } catch (Exception e) {
                    Log.e(" onClick ScoreCard", "" + e.getMessage());
                    return;
                }
            case R.id.toggleViewTwo:
                try {
                    toggleInnings(2);
                    return;
                } catch (Exception e) {
                    Log.e(" onClick ScoreCard", "" + e.getMessage());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Key 1 opens or closes the first innings panel, and key 2 the second. Opening one hides and
     * closes the other. Each open replaces the container's ScorecardFragment with a new one holding
     * the lists as they are at that moment, while closing only hides the container.
     */
    public final void toggleInnings(int key) {
        ScorecardFragment fragment;
        if (key == 1) {
            // Example: a tap on one opens panel one (one=1, two=0); a tap on two opens panel two
            // (two=1, one reset to 0); another tap on two closes it (two=0) and both are hidden.
            if (this.inningsOneState == DEFAULT_STATE) {
                this.containerOne.setVisibility(View.VISIBLE);
                this.containerTwo.setVisibility(View.GONE);
                // Team A lists fill panel one, and Team B lists fill panel two.
                fragment = new ScorecardFragment(teamAPlayers, teamABatting, teamABowling);
                // Goes through the activity's fragment manager, not the child one, and both panels
                // use the same "TestTeam" tag.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_containerOne, fragment, "TestTeam").commit();
                this.inningsOneState++;
                // Resetting the other panel's state makes its next tap open it rather than close
                // it, matching its hidden container.
                this.inningsTwoState = DEFAULT_STATE;
            } else {
                this.containerOne.setVisibility(View.GONE);
                this.containerTwo.setVisibility(View.GONE);
                // Back to 0, so the next tap on panel one opens it again with a newly built
                // ScorecardFragment.
                this.inningsOneState--;
            }
        } else if (key != 2) {
            // just return if miss key
        } else if (this.inningsTwoState == DEFAULT_STATE) {
            this.containerOne.setVisibility(View.GONE);
            this.containerTwo.setVisibility(View.VISIBLE);
            fragment = new ScorecardFragment(teamBPlayers, teamBBatting, teamBBowling);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_containerTwo, fragment, "TestTeam").commit();
            this.inningsTwoState++;
            this.inningsOneState = DEFAULT_STATE;
        } else {
            this.containerOne.setVisibility(View.GONE);
            this.containerTwo.setVisibility(View.GONE);
            this.inningsTwoState--;
        }
    }
}

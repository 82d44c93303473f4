/*
 * Fills a match info screen from two separate Retrofit requests that both send the same MatchId
 * parameter. onCreateView binds every view field before starting them, since both callbacks write
 * straight into those fields. The details request sets team names, logos, title, date and venue,
 * and it alone drives the swipe-refresh spinner. The players request groups score rows into two
 * comma-joined squad lists with their team titles. The two responses can arrive in either order
 * and touch different views, so neither waits for the other.
 */
package app.matchdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cricket.skyexchange.R;
import com.cricket.skyexchange.activities.TabHomeActivity;
import com.cricket.skyexchange.model.MatchInfo;

import java.util.ArrayList;
import java.util.HashMap;

import responses.ScoreCardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows match details and both squads for TabHomeActivity.matchId. Both are fetched again each
 * time onCreateView builds the view.

 */
public class MatchInfoFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Started and stopped only by loadTeamDetails; loadPlayers never touches it.
     */
    public SwipeRefreshLayout refreshLayout;
    public TextView teamAName;
    public TextView teamBName;
    public TextView matchTitle;
    public TextView matchDate;
    public TextView matchVenue;
    public ImageView teamALogo;
    public ImageView teamBLogo;
    public TextView teamAPlayers,teamBPlayers;
    public TextView teamATitle, teamBTitle;

    /**
     * Sends MatchId to getPlayerScores and, on a successful body, rewrites both squad titles and
     * player lists. Without network it shows the no-internet toast instead of sending.
     */
    public final void loadPlayers() {
        if (isNetworkAvailable()) {
            // The id is turned into text by string concatenation, so a matchId of 42 is sent as
            // "42".
            HashMap<String, String> listParams = new HashMap();
            listParams.put("MatchId", "" + TabHomeActivity.matchId);
            createApiService(getBaseUrl()).getPlayerScores(listParams).enqueue(new Callback<ScoreCardResponse>() {
                @Override
                public final void onResponse(Call<ScoreCardResponse> call, Response<ScoreCardResponse> response) {
                    try {
                        ScoreCardResponse scoreCardResponse = response.body();
                        // A null response.body() leaves the squad views as they were.
                        if (response.body() == null) {

                            return;
                        }
                        // When isSuccess() is false nothing is written, so the views keep their
                        // earlier text.
                        if (scoreCardResponse.isSuccess()) {
                            // Each name is followed by a comma, so Team A rows P1 then P2 give
                            // "P1,P2," with a trailing comma. With no rows, all four strings stay
                            // empty and the views are cleared.
                            String teamAPlayers = "";
                            String teamBPlayers = "";
                            String teamA = "";
                            String teamB = "";
                            if (scoreCardResponse.getData() != null && scoreCardResponse.getData().size() > 0) {

                                for (int i = 0; i < scoreCardResponse.getData().size(); i = i + 1) {
                                    // The match ignores case, and every row whose team is not
                                    // "Team A" lands in team B, whatever its team value.
                                    if (scoreCardResponse.getData().get(i).getTeam().equalsIgnoreCase("Team A")) {
                                        teamAPlayers = teamAPlayers + scoreCardResponse.getData().get(i).getPlayerName() + ",";
                                        // Overwritten on each row, so the title shown is the team
                                        // name of the last row for that side.
                                        teamA = scoreCardResponse.getData().get(i).getTeamName();
                                    } else {
                                        teamBPlayers = teamBPlayers + scoreCardResponse.getData().get(i).getPlayerName() + ",";
                                        teamB = scoreCardResponse.getData().get(i).getTeamName();
                                    }

                                }


                            }
                            teamATitle.setText(teamA);
                            teamBTitle.setText(teamB);
                            // Qualified with the outer class because the local strings of the same
                            // name shadow the fields.
                            MatchInfoFragment.this.teamAPlayers.setText(teamAPlayers);
                            MatchInfoFragment.this.teamBPlayers.setText(teamBPlayers);
                        }
                    } catch (Exception e) {
                        Log.e(" Exception ", "" + e.getMessage());
                    }
                }

                // A failed request leaves the squad views unchanged and shows nothing to the user.
                @Override
                public final void onFailure(Call<ScoreCardResponse> call, Throwable t) {
                }
            });
            // Returning here keeps the no-internet toast below for the offline path only.
            return;
        }
        showToast(getActivity(), getString(R.string.no_internet));
    }


    /**
     * Starts the spinner, requests getMatchInfo with MatchId, and fills the header views from the
     * first element of the returned list. Every exit from the callback stops the spinner. Offline
     * it does nothing at all; in onCreateView the loadPlayers call that follows shows the only
     * offline toast.
     */
    public final void loadTeamDetails() {
        if (isNetworkAvailable()) {
            startRefreshing(refreshLayout);
            HashMap<String, String> listParams = new HashMap();
            listParams.put("MatchId", "" + TabHomeActivity.matchId);
            createApiService(getBaseUrl()).getMatchInfo(listParams).enqueue(new Callback<ArrayList<MatchInfo>>() {
                @Override
                public final void onResponse(Call<ArrayList<MatchInfo>> call, Response<ArrayList<MatchInfo>> response) {
                    try {
                        ArrayList<MatchInfo> teamInfos = response.body();
                        // Only status 200 uses the body. A null or empty list then throws on
                        // get(0), and the catch below logs it and stops the spinner.
                        if (response.code() == 200) {

                            teamAName.setText(teamInfos.get(0).getTeamA());
                            teamBName.setText(teamInfos.get(0).getTeamB());
                            if (teamInfos.get(0).getTeamALogo() != null) {
                                // The outline drawable serves both as the placeholder while
                                // loading and as the error image, and the logo is cropped to a
                                // circle.
                                RequestOptions defaultRequestOptions = ((RequestOptions)(new RequestOptions()).placeholder(R.drawable.outline));
                                RequestOptions requestOptions = ((RequestOptions) defaultRequestOptions.circleCrop()).error(R.drawable.outline);
                                FragmentActivity context = getActivity();
                                // The image URL is the teamURL string resource with the logo value
                                // appended. A null logo skips the load and leaves the ImageView as
                                // it is.
                                Glide.with(context).load(getString(R.string.teamURL) + teamInfos.get(0).getTeamALogo()).apply(requestOptions).into(teamALogo);
                            }
                            if (teamInfos.get(0).getTeamBLogo() != null) {
                                RequestOptions defaultRequestOptions = ((RequestOptions)(new RequestOptions()).placeholder(R.drawable.outline));
                                RequestOptions requestOptions = ((RequestOptions) defaultRequestOptions.circleCrop()).error(R.drawable.outline);
                                FragmentActivity context = getActivity();
                                Glide.with(context).load(getString(R.string.teamURL) + teamInfos.get(0).getTeamBLogo()).apply(requestOptions).into(teamBLogo);
                            }
                            matchTitle.setText(teamInfos.get(0).getMatchTitle());
                            // String concatenation accepts whatever type getMatchDate returns, and
                            // a null date is shown as the text "null".
                            matchDate.setText("" + teamInfos.get(0).getMatchDate());
                            matchVenue.setText(teamInfos.get(0).getVenue());
                            stopRefreshing(refreshLayout);
                            return;
                        }
                        // Reached for any status other than 200, leaving the header views
                        // unchanged.
                        stopRefreshing(refreshLayout);
                    } catch (Exception e) {
                        Log.e(" Exception ", "" + e.getMessage());
                        stopRefreshing(refreshLayout);
                    }
                }

                @Override
                public final void onFailure(Call<ArrayList<MatchInfo>> call, Throwable t) {
                    // Network failures also stop the spinner so it does not keep spinning.
                    stopRefreshing(refreshLayout);
                    Log.e("onFailure ", "" + t.getMessage());
                }
            });
            return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up before the loads start because both callbacks write to these fields.
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        teamALogo = rootView.findViewById(R.id.imgTeamA);
        teamAName = rootView.findViewById(R.id.teamA);
        teamBLogo = rootView.findViewById(R.id.imgTemB);
        teamBName = rootView.findViewById(R.id.teamB);
        matchTitle = rootView.findViewById(R.id.textMatch);
        matchDate = rootView.findViewById(R.id.textMatchDate);
        matchVenue = rootView.findViewById(R.id.textMatchVenue);
        teamATitle = rootView.findViewById(R.id.txtTeamATitle);
        teamAPlayers = rootView.findViewById(R.id.txtTeamAPlayers);
        teamBPlayers = rootView.findViewById(R.id.txtTeamBPlayers);
        teamBTitle = rootView.findViewById(R.id.txtTeamBTitle);
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is handled by HomeRefreshListener, which receives this fragment.
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        // The spinner cycles through these four colours.
        refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.toolbar, R.color.colorPrimaryDark_trans, R.color.box_bg);
        // Both requests go out back to back, without waiting for each other.
        loadTeamDetails();
        loadPlayers();

        return rootView;
    }
}

/*
 * Binds UpcomingMatchResponse matches to row_match: the title, "teamA v teamB", and the match date
 * as the detail line. It uses the same layout that MatchResultAdapter uses for results.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.cricket.skyexchange.R;

import java.util.ArrayList;

import adapters.RowAdapter;
import app.response.UpcomingMatchResponse;

/**
 * Upcoming match rows: title, teams and date.
 */
public class UpcomingMatchAdapter extends RowAdapter<UpcomingMatchResponse.Match> {

    public UpcomingMatchAdapter(Context context, ArrayList<UpcomingMatchResponse.Match> matches) {
        super(matches, R.layout.row_match);
    }

    @Override
    protected void bind(UpcomingMatchResponse.Match match, View row) {
        text(row, R.id.rowTitle, match.getMatchTitle());
        text(row, R.id.rowTeams, match.getTeamA() + " v " + match.getTeamB());
        text(row, R.id.rowDetail, match.getMatchDate());
    }
}

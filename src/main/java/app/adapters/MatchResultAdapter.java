/*
 * Binds finished matches from MatchResultResponse to row_match. The match name is the title,
 * "teamA v teamB" goes below it, and the result text is the detail line, so team A "A" and team B
 * "B" read "A v B".
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.MatchResultResponse;

import java.util.ArrayList;

import adapters.RowAdapter;

/**
 * Finished match rows: match, teams and result.
 */
public class MatchResultAdapter extends RowAdapter<MatchResultResponse.Match> {

    public MatchResultAdapter(Context context, ArrayList<MatchResultResponse.Match> matches) {
        super(matches, R.layout.row_match);
    }

    @Override
    protected void bind(MatchResultResponse.Match match, View row) {
        text(row, R.id.rowTitle, match.getMatch());
        text(row, R.id.rowTeams, match.getTeamA() + " v " + match.getTeamB());
        text(row, R.id.rowDetail, match.getResult());
    }
}

/*
 * Binds UpcomingMatch rows in row_series_match: the title, "teamA v teamB", the date, the venue
 * and both logos, where each logo URL is teamURL followed by the logo name.
 * SeriesPointsTableActivity builds it from the getSeriesPoints results.
 */
package adapters;

import android.content.Context;
import android.view.View;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.UpcomingMatch;

import java.util.List;

/**
 * Rows of UpcomingMatch items: title, teams, date, venue and both team logos from the teamURL base.
 */
public class SeriesPointsAdapter extends RowAdapter<UpcomingMatch> {
    private final String teamURL;

    /**
     * Accepts List<?>, but every element must be an UpcomingMatch because RowAdapter casts each
     * one before bind.
     */
    public SeriesPointsAdapter(Context context, List<?> matches, String teamURL) {
        super(matches, R.layout.row_series_match);
        this.teamURL = teamURL;
    }

    @Override
    protected void bind(UpcomingMatch match, View row) {
        text(row, R.id.matchTitle, match.getMatchTitle());
        text(row, R.id.matchTeams, match.getTeamA() + " v " + match.getTeamB());
        text(row, R.id.matchDate, match.getMatchDate());
        text(row, R.id.matchVenue, match.getVenue());
        image(row, R.id.teamALogo, teamURL + match.getTeamALogo());
        image(row, R.id.teamBLogo, teamURL + match.getTeamBLogo());
    }
}

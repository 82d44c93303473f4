/*
 * Binds BowlingListResponse bowlers to row_player: the name, a figures line, and a photo loaded
 * from imgUrl plus the player's image name.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.BowlingListResponse;

import java.util.ArrayList;

import adapters.RowAdapter;

/**
 * Rows of the bowling list ScorecardFragment hands it: image, name and overs-maidens-runs-wickets.
 */
public class FallOfWicketAdapter extends RowAdapter<BowlingListResponse.Bowler> {
    private final String imgUrl;

    public FallOfWicketAdapter(ArrayList<BowlingListResponse.Bowler> players, Context context, String imgUrl) {
        super(players, R.layout.row_player);
        this.imgUrl = imgUrl;
    }

    @Override
    protected void bind(BowlingListResponse.Bowler player, View row) {
        text(row, R.id.playerName, player.getPlayerName());
        // Overs 10, maidens 1, runs 42 and wickets 3 give "10-1-42-3" in that fixed order; the
        // strings are joined unchanged, so a missing value shows as "null".
        text(row, R.id.playerFigures, player.getOvers() + "-" + player.getMaidens() + "-" + player.getRuns() + "-" + player.getWickets());
        image(row, R.id.playerImage, imgUrl + player.getPlayerImage());
    }
}

/*
 * Binds BattingListResponse batsmen to row_player: the name, a figures line, and a photo loaded
 * from imgUrl plus the player's image name.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.BattingListResponse;

import java.util.ArrayList;

import adapters.RowAdapter;

/**
 * Rows of the batting list ScorecardFragment hands it: image, name and runs (balls), fours and sixes.
 */
public class BowlerAdapter extends RowAdapter<BattingListResponse.Batsman> {
    private final String imgUrl;

    public BowlerAdapter(ArrayList<BattingListResponse.Batsman> players, Context context, String imgUrl) {
        super(players, R.layout.row_player);
        this.imgUrl = imgUrl;
    }

    @Override
    protected void bind(BattingListResponse.Batsman player, View row) {
        text(row, R.id.playerName, player.getPlayerName());
        // Runs 45, balls 30, fours 5 and sixes 2 give "45 (30)  4s 5  6s 2"; the strings are
        // joined as they are, so a missing one shows as "null".
        text(row, R.id.playerFigures, player.getRuns() + " (" + player.getBalls() + ")  4s " + player.getFours() + "  6s " + player.getSixes());
        image(row, R.id.playerImage, imgUrl + player.getPlayerImage());
    }
}

/*
 * Binds ScoreCardResponse player scores to row_player: the name, the runs with the balls in
 * brackets, and a photo loaded from imgUrl plus the player's image name.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.cricket.skyexchange.R;

import java.util.ArrayList;

import adapters.RowAdapter;
import responses.ScoreCardResponse;

/**
 * Player score rows: image, name and runs (balls).
 */
public class BatsmanAdapter extends RowAdapter<ScoreCardResponse.PlayerScore> {
    private final String imgUrl;

    public BatsmanAdapter(ArrayList<ScoreCardResponse.PlayerScore> players, Context context, String imgUrl) {
        super(players, R.layout.row_player);
        this.imgUrl = imgUrl;
    }

    @Override
    protected void bind(ScoreCardResponse.PlayerScore player, View row) {
        text(row, R.id.playerName, player.getPlayerName());
        // Runs 45 and balls 30 give "45 (30)"; a missing value appears as "null".
        text(row, R.id.playerFigures, player.getRuns() + " (" + player.getBalls() + ")");
        image(row, R.id.playerImage, imgUrl + player.getPlayerImage());
    }
}

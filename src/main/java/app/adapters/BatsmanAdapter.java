package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cricket.skyexchange.R;

import java.util.ArrayList;

import responses.ScoreCardResponse;

/**
 * Player score rows: image, name and runs (balls).
 */
public class BatsmanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<ScoreCardResponse.PlayerScore> players;
    private final Context context;
    private final String imgUrl;

    public BatsmanAdapter(ArrayList<ScoreCardResponse.PlayerScore> players, Context context, String imgUrl) {
        this.players = players;
        this.context = context;
        this.imgUrl = imgUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_player, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScoreCardResponse.PlayerScore player = players.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.playerName)).setText(player.getPlayerName());
        ((TextView) view.findViewById(R.id.playerFigures)).setText(player.getRuns() + " (" + player.getBalls() + ")");
        Glide.with(context).load(imgUrl + player.getPlayerImage())
                .apply(new RequestOptions().placeholder(R.drawable.outline).error(R.drawable.outline))
                .into((ImageView) view.findViewById(R.id.playerImage));
    }

    @Override
    public int getItemCount() {
        return players.size();
    }
}

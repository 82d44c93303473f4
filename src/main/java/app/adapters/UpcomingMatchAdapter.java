package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cricket.skyexchange.R;

import java.util.ArrayList;

import app.response.UpcomingMatchResponse;

/**
 * Upcoming match rows: title, teams and date.
 */
public class UpcomingMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<UpcomingMatchResponse.Match> matches;

    public UpcomingMatchAdapter(Context context, ArrayList<UpcomingMatchResponse.Match> matches) {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_match, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpcomingMatchResponse.Match match = matches.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.rowTitle)).setText(match.getMatchTitle());
        ((TextView) view.findViewById(R.id.rowTeams)).setText(match.getTeamA() + " v " + match.getTeamB());
        ((TextView) view.findViewById(R.id.rowDetail)).setText(match.getMatchDate());
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}

package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.MatchResultResponse;

import java.util.ArrayList;

/**
 * Finished match rows: match, teams and result.
 */
public class MatchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<MatchResultResponse.Match> matches;

    public MatchResultAdapter(Context context, ArrayList<MatchResultResponse.Match> matches) {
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
        MatchResultResponse.Match match = matches.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.rowTitle)).setText(match.getMatch());
        ((TextView) view.findViewById(R.id.rowTeams)).setText(match.getTeamA() + " v " + match.getTeamB());
        ((TextView) view.findViewById(R.id.rowDetail)).setText(match.getResult());
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}

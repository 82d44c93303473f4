package adapters;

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
import com.cricket.skyexchange.model.UpcomingMatch;

import java.util.List;

/**
 * Rows of UpcomingMatch items: title, teams, date, venue and both team logos from the teamURL base.
 */
public class SeriesPointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<?> matches;
    private final String teamURL;

    public SeriesPointsAdapter(Context context, List<?> matches, String teamURL) {
        this.context = context;
        this.matches = matches;
        this.teamURL = teamURL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_series_match, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpcomingMatch match = (UpcomingMatch) matches.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.matchTitle)).setText(match.getMatchTitle());
        ((TextView) view.findViewById(R.id.matchTeams)).setText(match.getTeamA() + " v " + match.getTeamB());
        ((TextView) view.findViewById(R.id.matchDate)).setText(match.getMatchDate());
        ((TextView) view.findViewById(R.id.matchVenue)).setText(match.getVenue());
        loadLogo(match.getTeamALogo(), view.findViewById(R.id.teamALogo));
        loadLogo(match.getTeamBLogo(), view.findViewById(R.id.teamBLogo));
    }

    private void loadLogo(String logo, ImageView view) {
        Glide.with(context).load(teamURL + logo)
                .apply(new RequestOptions().placeholder(R.drawable.outline).error(R.drawable.outline)).into(view);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}

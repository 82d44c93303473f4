package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cricket.skyexchange.model.InningsResponse;

import java.util.ArrayList;

/**
 * Odds rows: title and odds of each innings line.
 */
public class OddsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<InningsResponse.Innings> innings;

    public OddsAdapter(ArrayList<InningsResponse.Innings> innings) {
        this.innings = innings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InningsResponse.Innings item = innings.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getOdds());
    }

    @Override
    public int getItemCount() {
        return innings.size();
    }
}

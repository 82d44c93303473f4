package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cricket.skyexchange.model.SeriesItem;

import java.util.ArrayList;

/**
 * Series rows: name and time.
 */
public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<SeriesItem> series;

    public MatchListAdapter(Context context, ArrayList<SeriesItem> series) {
        this.context = context;
        this.series = series;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeriesItem item = series.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getSeriesName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getSeriesTime());
    }

    @Override
    public int getItemCount() {
        return series.size();
    }
}

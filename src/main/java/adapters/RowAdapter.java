/*
 * Base for the app's RecyclerView lists: it holds the item list and one row layout, inflates that
 * layout for every row, and hands each item with its row view to the subclass's bind. The static
 * text and image helpers are shared by every subclass and by ExpandableMatchAdapter. They look
 * views up by id on each bind, so a row layout must contain every id its binder names.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cricket.skyexchange.R;

import java.util.List;

/**
 * A RecyclerView adapter with one row layout; each subclass binds an item's texts and images to
 * its row.
 *
 * @param <T> The type of the items.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed as List<?> so callers may pass any list; onBindViewHolder casts each element to T, so
     * an element of the wrong type fails with ClassCastException at bind time.
     */
    private final List<?> items;
    private final int layout;

    protected RowAdapter(List<?> items, int layout) {
        this.items = items;
        this.layout = layout;
    }

    /**
     * Shows the item in its row.
     */
    protected abstract void bind(T item, View row);

    /**
     * The view with this id must be a TextView; a null text leaves it empty.
     */
    public static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    /**
     * Loads the image at the URL into the row's view, showing the outline placeholder until it
     * arrives and if it fails.
     */
    public static void image(View row, int id, String url) {
        Glide.with(row.getContext()).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.outline).error(R.drawable.outline))
                .into((ImageView) row.findViewById(id));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row; it caches no view
        // lookups, so every bind finds the views again.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((T) items.get(position), holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

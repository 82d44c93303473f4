/*
 * Binds each SeriesItem to Android's two-line list item, with the series name on the first line
 * and its time on the second, through RowAdapter's text helper.
 */
package adapters;

import android.content.Context;
import android.view.View;

import com.cricket.skyexchange.model.SeriesItem;

import java.util.ArrayList;

/**
 * Series rows: name and time.
 */
public class MatchListAdapter extends RowAdapter<SeriesItem> {

    public MatchListAdapter(Context context, ArrayList<SeriesItem> series) {
        super(series, android.R.layout.simple_list_item_2);
    }

    @Override
    protected void bind(SeriesItem item, View row) {
        text(row, android.R.id.text1, item.getSeriesName());
        text(row, android.R.id.text2, item.getSeriesTime());
    }
}

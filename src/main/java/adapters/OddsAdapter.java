/*
 * Binds each innings line of an InningsResponse to Android's two-line list item: its title on the
 * first line and its odds on the second, both set through RowAdapter's text helper.
 */
package adapters;

import android.view.View;

import com.cricket.skyexchange.model.InningsResponse;

import java.util.ArrayList;

/**
 * Odds rows: title and odds of each innings line.
 */
public class OddsAdapter extends RowAdapter<InningsResponse.Innings> {

    public OddsAdapter(ArrayList<InningsResponse.Innings> innings) {
        super(innings, android.R.layout.simple_list_item_2);
    }

    @Override
    protected void bind(InningsResponse.Innings item, View row) {
        text(row, android.R.id.text1, item.getTitle());
        text(row, android.R.id.text2, item.getOdds());
    }
}

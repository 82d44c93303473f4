/*
 * Click handler tied to one position in SeriesHomeFragment's seriesList. A tap opens
 * SeriesPointsTableActivity with that series' id and title as string extras.
 */
package app.matchdetail;

import android.content.Intent;
import android.view.View;

import com.cricket.skyexchange.activities.SeriesPointsTableActivity;
import com.cricket.skyexchange.model.SeriesItem;

import java.util.ArrayList;

public final class SeriesClickListener implements View.OnClickListener {
    public final SeriesHomeFragment fragment;
    public final int position;

    public SeriesClickListener(SeriesHomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SeriesHomeFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getActivity(), SeriesPointsTableActivity.class);
        ArrayList seriesList = fragment.seriesList;
        int position = this.position;
        // Both values have "" prepended, so they are always sent as strings. The position must
        // still be valid in seriesList when the tap happens, or get throws.
        intent.putExtra("SeriesId", "" + ((SeriesItem) seriesList.get(position)).getSeriesId());
        intent.putExtra("SeriesTitle", "" + fragment.seriesList.get(position).getSeriesTitle());
        fragment.startActivity(intent);
    }
}

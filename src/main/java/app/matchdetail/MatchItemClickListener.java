/*
 * Handles a tap on a series row. With a network it shows that series' name and time in the header,
 * binds the points-table button to the tapped position and loads that series' points. Without one
 * it shows a no-internet toast.
 */
package app.matchdetail;

import android.util.Log;

import com.cricket.skyexchange.R;

import listeners.ItemClickSource;

public final class MatchItemClickListener implements ItemClickSource.ItemClickListener {
   public final SeriesHomeFragment fragment;


    public MatchItemClickListener(SeriesHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        try {
            if (fragment.isNetworkAvailable()) {
                fragment.matchAdapter.notifyDataSetChanged();
                // The "" prefix turns a null name or time into the text "null" rather than passing
                // null to setText.
                String seriesName = "" + fragment.seriesList.get(position).getSeriesName();
                String seriesTime = "" + fragment.seriesList.get(position).getSeriesTime();
                fragment.seriesName.setText(seriesName);
                fragment.seriesTime.setText(seriesTime);
                fragment.pointsTableLayout.setOnClickListener(new SeriesClickListener(fragment, position));
                SeriesHomeFragment.loadSeriesPoints(fragment, "" + fragment.seriesList.get(position).getSeriesId());
            }else{
                fragment.showToastMessage(fragment.getString(R.string.no_internet));
            }
        } catch (Exception e) {
            // An unset seriesList or an out-of-range position ends here, leaving the header and
            // the points-table button unchanged.
            Log.e(" Exception ", e + "");
        }

    }

    @Override
    public void onItemLongClick() {

    }
}

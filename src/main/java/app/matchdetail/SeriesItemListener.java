/*
 * Handles taps on rows of UpcomingMatchesFragment2's list. When online, it opens a
 * SeriesListFragment for the tapped item's series in the main container and passes the series id
 * and title as strings; otherwise it shows the no_internet message.
 */
package app.matchdetail;

import android.util.Log;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cricket.skyexchange.R;

import listeners.ItemClickSource;

public final class SeriesItemListener implements ItemClickSource.ItemClickListener {
    public final UpcomingMatchesFragment2 owner;

    public SeriesItemListener(UpcomingMatchesFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position) {
        UpcomingMatchesFragment2 owner = this.owner;
        try {
            if (owner.isNetworkAvailable()) {
                Fragment fragment = new SeriesListFragment();
                Bundle bundle = new Bundle();
                // The position indexes upcomingMatches, which SeriesListCallback fills. If that
                // list is still null or the index is out of range, the exception is caught and
                // only logged, and nothing opens.
                bundle.putString("SeriesId", "" + owner.upcomingMatches.get(position).getSeriesId());
                bundle.putString("SeriesTitle", "" + owner.upcomingMatches.get(position).getSeriesTitle());
                fragment.setArguments(bundle);
                // add the transaction to the back stack without a name
                owner.getActivity().getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.main_container, fragment, "SeriesDetail")
                        .commit();
            } else {
                owner.showToastMessage(owner.getString(R.string.no_internet));
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e);
        }
    }

    @Override
    public final void onItemLongClick() {
    }
}

package app.matchdetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cricket.skyexchange.R;

import listeners.ItemClickSource;

/**
 * Opens SeriesListFragment for the tapped upcoming item and passes its id and title as strings.
 */
public final class SeriesItemListener implements ItemClickSource.ItemClickListener {
    public final UpcomingMatchesFragment2 owner;

    public SeriesItemListener(UpcomingMatchesFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position) {
        UpcomingMatchesFragment2 owner = this.owner;
        try {
            // Offline, only a toast is shown and no fragment is added.
            if (owner.isNetworkAvailable()) {
                Fragment fragment = new SeriesListFragment();
                Bundle bundle = new Bundle();
                // The "" prefix turns a null id or title into the text "null".
                bundle.putString("SeriesId", "" + owner.upcomingMatches.get(position).getSeriesId());
                bundle.putString("SeriesTitle", "" + owner.upcomingMatches.get(position).getSeriesTitle());
                fragment.S(bundle);
                androidx.fragment.app.v_2 supportFragmentManager = owner.i().p();
                androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(supportFragmentManager);
                // add the transaction to the back stack without a name
                if (!backStackRecord.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                backStackRecord.g = true;
                backStackRecord.i = null;
                backStackRecord.d(R.id.main_container, fragment, "SeriesDetail");
                backStackRecord.f();
            } else {
                owner.showToastMessage(owner.t(R.string.no_internet));
            }
        } catch (Exception e) {
            androidx.activity.e_2.f(e, new StringBuilder(""), " Exception ");
        }
    }

    @Override
    public final void onItemLongClick() {
    }
}

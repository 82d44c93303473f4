/*
 * Reloads an UpcomingFragment's list on each pull; loadUpcomingMatches starts and stops the
 * spinner itself.
 */
package app.matchdetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class UpcomingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final UpcomingFragment fragment;

    @Override
    public void onRefresh() {
        this.fragment.loadUpcomingMatches();
    }

    public UpcomingRefreshListener(final UpcomingFragment fragment) {
        this.fragment = fragment;
    }
}

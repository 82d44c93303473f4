/*
 * Swipe-to-refresh listener that reloads a MatchInfoFragment's team details and player list on
 * each pull.
 */
package app.matchdetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set once by the constructor.
     */
    public final MatchInfoFragment fragment;

    @Override
    public void onRefresh() {
        // loadTeamDetails is always called before loadPlayers on each swipe.
        fragment.loadTeamDetails();

        fragment.loadPlayers();

    }

    public HomeRefreshListener(final MatchInfoFragment fragment) {
        this.fragment = fragment;
    }
}

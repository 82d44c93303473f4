/*
 * Answers a pull-to-refresh on MatchListFragment by hiding the spinner at once, without starting
 * any reload.
 */
package app.matchdetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OnRefreshStopListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MatchListFragment fragment;

    @Override
    public final void onRefresh() {

        this.fragment.refreshLayout.setRefreshing(false);
    }

    public OnRefreshStopListener(MatchListFragment fragment) {
        this.fragment = fragment;
    }
}

package app.matchdetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OnRefreshStopListener implements SwipeRefreshLayout.f_2 {
    public final MatchListFragment fragment;

    /**
     * Only hides the spinner on the owning fragment's refreshLayout. No data is requested again.
     */
    @Override
    public final void a() {
        this.fragment.refreshLayout.setRefreshing(false);
    }

    public OnRefreshStopListener(MatchListFragment fragment) {
        this.fragment = fragment;
    }
}

package app.matchdetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MatchInfoFragment fragment;

    @Override
    public void onRefresh() {
        MatchInfoFragment fragment = this.fragment;
        // prepareRefresh is always called before loadData on each swipe.
        fragment.prepareRefresh();

        fragment.loadData();
    }

    public HomeRefreshListener(final MatchInfoFragment fragment) {
        this.fragment = fragment;
    }
}

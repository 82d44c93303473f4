package app.matchdetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TabRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ScoreCardFragment fragment;

    @Override
    public void onRefresh() {
        // A swipe is handled entirely by the fragment's refreshData.
        this.fragment.refreshData();
    }

    public TabRefreshListener(final ScoreCardFragment fragment) {
        this.fragment = fragment;
    }
}

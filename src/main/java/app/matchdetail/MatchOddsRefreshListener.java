/*
 * Passes each swipe-to-refresh gesture on to the owning MatchOddsFragment, which requests the
 * match odds again.
 */
package app.matchdetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MatchOddsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MatchOddsFragment owner;

    public MatchOddsRefreshListener(MatchOddsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        this.owner.loadMatchOdds();
    }
}

/*
 * Connects a SwipeRefreshLayout to a ScoreCardFragment, which it keeps for the listener's
 * lifetime.
 */
package app.matchdetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TabRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set once by the constructor.
     */
    public final ScoreCardFragment fragment;

    @Override
    public void onRefresh() {
        // A swipe is handled entirely by the fragment's loadMatchPlayers.
        this.fragment.loadMatchPlayers();

    }

    public TabRefreshListener(final ScoreCardFragment fragment) {
        this.fragment = fragment;
    }
}

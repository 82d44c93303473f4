/*
 * Handles pulls on a ResultFragment's SwipyRefreshLayout. A pull from the bottom reloads results
 * with the fragment's currentPage and pageSize, and any pull ends the spinner at once, before the
 * reply arrives.
 */
package app.matchdetail;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public final class MatchRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    public final ResultFragment fragment;

    public MatchRefreshListener(final ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(final SwipyRefreshLayoutDirection direction) {
        // A pull from the top does nothing but stop the spinner.
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            this.fragment.loadResults(this.fragment.currentPage, this.fragment.pageSize);
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}

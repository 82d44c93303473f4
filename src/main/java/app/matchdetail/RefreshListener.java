/*
 * Pull-to-refresh handler for MultiMatchFragment. Each swipe calls loadMatches, which refetches
 * and rebuilds the whole list.
 */
package app.matchdetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final MultiMatchFragment fragment;

	public RefreshListener(MultiMatchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadMatches();
	}
}

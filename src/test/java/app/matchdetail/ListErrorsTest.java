/*
 * Checks that the home lists toast their load failures in turn. First an API error when no match
 * is upcoming, then an API error when the stub rejects every request, then a weak-connection
 * message once the stub is down. Toast counts are awaited one at a time, so each step depends on
 * the one before it.
 */
package app.matchdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static support.TestSupport.await;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.activities.MultiHomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;
import support.TestSupport;

/**
 * The home lists' errors: no upcoming match, an API error, no server.
 */
@RunWith(RobolectricTestRunner.class)
public class ListErrorsTest {
    @BeforeClass
    public static void startStub() throws Exception {
        TestSupport.startStub("{\"matches\": []}");
    }

    @AfterClass
    public static void stopStub() {
        StubServer.stop();
    }

    @Test
    public void upcomingAndMatchListToastTheirErrors() throws Exception {
        TestSupport.network(true);
        MultiHomeActivity activity = Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
        // no match is upcoming: status false
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(activity.getString(R.string.api_error), ShadowToast.getTextOfLatestToast());
        // The upcoming page is taken now so its refresh listener can be driven after the stub is
        // stopped.
        UpcomingFragment upcoming = (UpcomingFragment) MatchTabsFragment.viewPager.getAdapter().instantiateItem(MatchTabsFragment.viewPager, 1);

        // a match that is not an object: every API path answers 400
        TestSupport.startStub("{\"matches\": [1]}");
        // Selecting tab 5 makes the match list load against the restarted stub, which rejects it.
        MatchTabsFragment.tabLayout.getTabAt(5).select();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(activity.getString(R.string.api_error), ShadowToast.getTextOfLatestToast());

        // With no server, the refresh fails at the connection level and must still turn the
        // spinner off.
        StubServer.stop();
        new UpcomingRefreshListener(upcoming).onRefresh();
        await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(activity.getString(R.string.inter_conn_weak), ShadowToast.getTextOfLatestToast());
        assertFalse(upcoming.swipeRefreshLayout.isRefreshing());

        // the match list's page, built again (no smooth scroll keeps it), stops the spinner on a failed load
        MatchTabsFragment.viewPager.setCurrentItem(1, false);
        MatchTabsFragment.viewPager.setCurrentItem(5, false);
        MatchListFragment list = (MatchListFragment) MatchTabsFragment.viewPager.getAdapter().instantiateItem(MatchTabsFragment.viewPager, 5);
        await(() -> !list.refreshLayout.isRefreshing());
    }
}

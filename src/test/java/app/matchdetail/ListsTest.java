/*
 * Robolectric tests of the home lists when the stub serves no live match, only eleven results and
 * two upcoming entries. With nothing live, the screen moves to the upcoming tab on its own. The
 * tests cover the upcoming list and its offline refresh, and the results' first page and
 * tap-through. They also cover which pull directions reload results, the match list's pull spinner
 * and the ranking web pages. OkHttp's log is captured to prove which requests went out.
 */
package app.matchdetail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.await;
import static support.TestSupport.page;
import static support.TestSupport.tap;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.activities.MultiHomeActivity;
import com.cricket.skyexchange.activities.TabHomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import stub.StubServer;
import support.TestSupport;

/**
 * The home screen's lists with no live match: upcoming, results, the match list and rankings.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /** What OkHttp logs (requests and replies), kept to show that a pull sent nothing. */
    private static final List<String> SENT = new Vector<>();
    /**
     * OkHttp log records go to this logger name; the KEEP handler copies each message into SENT.
     */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");
    private static final Handler KEEP = new Handler() {
        public void publish(LogRecord r) {
            SENT.add(r.getMessage());
        }

        public void flush() {
        }

        public void close() {
        }
    };
    private MultiHomeActivity activity;

    @BeforeClass
    public static void startStub() throws Exception {
        // Builds matches 1 to 11 in state result, each with T<i>, M<i>, A<i>, B<i>, date d and
        // venue v. Two upcoming entries, titled U1 and U2 and with no id, follow the loop's
        // trailing comma.
        StringBuilder json = new StringBuilder("{\"matches\": [");
        for (int i = 1; i <= 11; i++) {
            json.append("{\"matchId\": " + i + ", \"state\": \"result\", \"matchT\": \"T" + i + "\", \"title\": \"M" + i
                    + "\", \"teamA\": \"A" + i + "\", \"teamB\": \"B" + i + "\", \"date\": \"d\", \"venue\": \"v\"},");
        }
        TestSupport.startStub(json + "{\"state\": \"upcoming\", \"title\": \"U1\"}, {\"state\": \"upcoming\", \"title\": \"U2\"}]}");
        // Added once per class and removed after it, so SENT holds the log of every test in the
        // class.
        HTTP_LOG.addHandler(KEEP);
    }

    @AfterClass
    public static void stopStub() {
        HTTP_LOG.removeHandler(KEEP);
        StubServer.stop();
    }

    @Before
    public void launch() throws Exception {
        TestSupport.network(true);
        activity = Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
        // not page(0): selecting the live tab again would undo the switch to upcoming if the reply came first
        MultiMatchFragment live = (MultiMatchFragment) MatchTabsFragment.viewPager.getAdapter().instantiateItem(MatchTabsFragment.viewPager, 0);
        // The live list must finish loading first, since its empty result is what switches the
        // screen to upcoming.
        await(() -> live.matchesByKey != null);
    }


    @Test
    public void noLiveMatchOpensUpcomingWhichListsThemOrSaysOffline() throws Exception {
        // With no live match, the selection has moved to upcoming, tab 1, and the pager has moved
        // with it.
        assertEquals(1, MatchTabsFragment.tabLayout.getSelectedTabPosition());
        assertEquals(1, MatchTabsFragment.viewPager.getCurrentItem());
        UpcomingFragment upcoming = page(1);
        await(() -> upcoming.adapter != null);
        assertEquals(2, upcoming.adapter.getItemCount());
        assertEquals("U2", upcoming.matches.get(1).getMatchTitle());

        // Offline, the refresh toasts no internet at once, without waiting for any reply.
        TestSupport.network(false);
        new UpcomingRefreshListener(upcoming).onRefresh();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultsShowTheFirstTenAndATapOpensTheMatch() throws Exception {
        ResultFragment results = page(2);
        await(() -> results.adapter != null);
        // Results show a first page of ten although the stub holds eleven, so match 10 is the last
        // row.
        assertEquals(10, results.adapter.getItemCount());
        assertEquals(10, results.matches.get(9).getMatchId());
        // Tapping row 1 opens match 2, passing its id, type Result, matchT, title and teams as
        // string extras.
        tap(results.recyclerView, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabHomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("MatchId"));
        assertEquals("Result", intent.getStringExtra("MatchType"));
        assertEquals("T2", intent.getStringExtra("MatchT"));
        assertEquals("M2", intent.getStringExtra("Match"));
        assertEquals("A2", intent.getStringExtra("TeamA"));
        assertEquals("B2", intent.getStringExtra("TeamB"));
    }

    @Test
    public void onlyABottomPullReloadsAndAnEmptyPageKeepsTheList() throws Exception {
        ResultFragment results = page(2);
        UpcomingFragment upcoming = page(1);
        // no other reply is on its way
        await(() -> results.adapter != null && upcoming.adapter != null);
        // Driven directly instead of through a gesture, so the test can choose the pull direction.
        MatchRefreshListener pull = new MatchRefreshListener(results);
        // a top pull would load page 5..5; the log shows it sends nothing
        results.swipeRefreshLayout.setRefreshing(true);
        results.currentPage = 5;
        results.pageSize = 5;
        pull.onRefresh(SwipyRefreshLayoutDirection.TOP);
        assertFalse(results.swipeRefreshLayout.isRefreshing());

        // A bottom pull from start 11 loads a page holding only match 11, which replaces the list
        // rather than being added to it.
        results.currentPage = 11;
        results.pageSize = 11;
        pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        await(() -> results.adapter.getItemCount() == 1);
        assertEquals(11, results.matches.get(0).getMatchId());
        assertTrue(SENT.toString().contains("start=11"));
        assertFalse(SENT.toString().contains("start=5"));

        // Keeps the current adapter to show that an empty page does not replace it.
        Object shown = results.adapter;
        // Draining pending tasks first means the next posted task can only be this load's reply.
        shadowOf(getMainLooper()).idle();
        // A request beyond the eleven results the stub holds gets an empty page back.
        results.loadResults(20, 30);
        // the empty page's reply is the next task posted to the main looper
        for (int i = 0; i < 200 && shadowOf(getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
        assertSame(shown, results.adapter);
    }

    @Test
    public void matchListShowsItsItemsAndAPullStopsTheSpinner() throws Exception {
        MatchListFragment list = page(5);
        ListView rows = list.getView().findViewById(R.id.matchList);
        // Thirteen rows: the eleven results and the two upcoming entries.
        await(() -> rows.getCount() == 13);
        // Each row shows the title, a newline, then the date and venue joined by a comma.
        assertEquals("M1\nd, v", rows.getItemAtPosition(0));
        assertFalse(list.refreshLayout.isRefreshing());

        // a pull from the top of the list, far enough to refresh
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The touch goes down at y 10 and moves to y 400, a drag long enough to start a
            // refresh.
            list.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 10 : 400, 0));
        }
        assertTrue(list.refreshLayout.isRefreshing());
        // Robolectric runs no view animation: end the spinner's, which calls the listener
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Only children with an animation are ended, which fires the refresh callback.
        for (int i = 0; i < list.refreshLayout.getChildCount(); i++) {
            if (list.refreshLayout.getChildAt(i).getAnimation() != null) {
                end.invoke(list.refreshLayout.getChildAt(i));
            }
        }
        assertFalse(list.refreshLayout.isRefreshing());
    }

    @Test
    public void rankingsShowOneWebPagePerCategory() {
        RankingTabFragment rankings = page(6);
        TabLayout tabs = rankings.getView().findViewById(R.id.tabLayoutRanking);
        ViewPager pager = rankings.getView().findViewById(R.id.rankingVPager);
        String[] categories = {"Test", "ODI", "T20"};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            // Selecting each tab and draining the looper creates its page before its WebView is
            // read.
            tabs.getTabAt(i).select();
            shadowOf(getMainLooper()).idle();
            assertEquals(categories[i], tabs.getTabAt(i).getText().toString());
            WebView web = (WebView) ((WebViewFragment) pager.getAdapter().instantiateItem(pager, i)).getView();
            // Each page loads the ranking URL followed by team/ and the lowercased category, so
            // ODI loads team/odi.
            assertEquals(activity.getString(R.string.rankingURL) + "team/" + categories[i].toLowerCase(),
                    shadowOf(web).getLastLoadedUrl());
        }
    }
}

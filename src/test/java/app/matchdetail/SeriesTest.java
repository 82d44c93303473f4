/*
 * Drives MultiHomeActivity against a stub server that is started once per class. The stub has two
 * series and two matches, and both matches are in series 2. The tests cover the series home tab,
 * the All Series tab, the series detail fragment and SeriesPointsTableActivity. Each test launches
 * a fresh activity with the network on. Lists are read by rows(), which binds every adapter
 * position into a new holder and joins the matchTitle texts. Rows that are off screen therefore
 * count too.
 */
package app.matchdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.await;
import static support.TestSupport.page;
import static support.TestSupport.tap;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.activities.MultiHomeActivity;
import com.cricket.skyexchange.activities.SeriesPointsTableActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import stub.StubServer;
import support.TestSupport;

/**
 * Series: the series home strip, the All Series list and the points table.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    /**
     * A fresh activity is built by launch before each test.
     */
    private MultiHomeActivity activity;

    @BeforeClass
    public static void startStub() throws Exception {
        // Each series entry is appended with a leading comma, and substring(1) removes the first
        // one. For example, i = 1 gives id "1", name "S1", time "Jan1" and an empty title, while i
        // = 2 gives the title "Title2".
        String s = "";
        // S1 has no matches and no title
        for (int i = 1; i <= 2; i++) {
            s += ",{\"seriesId\": \"" + i + "\", \"seriesName\": \"S" + i + "\", \"seriesTime\": \"Jan" + i
                    + "\", \"seriesTitle\": \"" + (i > 1 ? "Title" + i : "") + "\"}";
        }
        // Match 2 is upcoming and match 3 has a result, both in series 2. Series 1 has no matches.
        TestSupport.startStub("{\"footerUrl\": \"\", \"footerRed\": \"\", \"series\": [" + s.substring(1) + "], \"matches\": ["
                + match(2, 2, "upcoming") + "," + match(3, 2, "result") + "]}");
    }

    @AfterClass
    public static void stopStub() {
        StubServer.stop();
    }

    /**
     * matchId is written as a JSON number and seriesId as a string. The title "T" + id is the text
     * that rows() collects.
     */
    private static String match(int id, int series, String state) {
        return "{\"matchId\": " + id + ", \"seriesId\": \"" + series + "\", \"teamA\": \"A\", \"teamB\": \"B\", \"title\": \"T" + id
                + "\", \"state\": \"" + state + "\"}";
    }

    @Before
    public void launch() {
        // The network is turned on before the activity is built, so its first requests go out.
        TestSupport.network(true);
        activity = Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
    }


    @Test
    public void seriesHomeShowsTheSelectedSeriesAndOpensItsPointsTable() throws Exception {
        // Tab 3 is the series home. S1 is selected first and has no matches, so the no-data layout
        // shows and the refresh layout is hidden.
        SeriesHomeFragment home = page(3);
        await(() -> home.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("S1 Jan1", home.seriesName.getText() + " " + home.seriesTime.getText());
        assertEquals(View.GONE, home.swipeRefresh.getVisibility());

        // a tap works though the first series had no matches to list
        tap(home.seriesRecycler, 1);
        // Row 1 is S2. Both of its matches are listed, the upcoming one and the result, in the
        // order they appear in the data.
        await(() -> rows(home.matchesRecycler).equals("T2,T3,"));
        assertEquals("S2 Jan2", home.seriesName.getText() + " " + home.seriesTime.getText());
        home.pointsTableLayout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesPointsTableActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry S2's id and title.
        assertEquals("2 Title2", intent.getStringExtra("SeriesId") + " " + intent.getStringExtra("SeriesTitle"));
    }

    @Test
    public void allSeriesTapOpensTheSeriesUpcomingMatches() throws Exception {
        // Tab 4 lists all series and its adapter is set once the stub's reply arrives.
        UpcomingMatchesFragment2 all = page(4);
        await(() -> all.adapter != null);
        // Tapping row 1 (S2) replaces main_container with a SeriesListFragment and adds one
        // back-stack entry.
        tap(all.upcomingRecycler, 1);
        FragmentManager fm = activity.getSupportFragmentManager();
        SeriesListFragment list = (SeriesListFragment) fm.findFragmentById(R.id.main_container);
        assertEquals(1, fm.getBackStackEntryCount());
        assertEquals("Title2", ((TextView) list.getView().findViewById(R.id.searTitle)).getText().toString());
        // The detail fragment's pager page 0 lists only matches that have no result.
        UpcomingMatchesFragment matches = series(list);
        // the result match T3 is left out
        await(() -> rows(matches.recyclerView).equals("T2,"));
    }

    @Test
    public void pointsTableListsTheSeriesMatches() throws Exception {
        // The activity is started directly with the extras that the home tab's points-table click
        // sends.
        Intent intent = new Intent().putExtra("SeriesId", "2").putExtra("SeriesTitle", "Title2");
        SeriesPointsTableActivity points = Robolectric.buildActivity(SeriesPointsTableActivity.class, intent).setup().get();
        // Unlike the detail list, the points table keeps the result match, so both T2 and T3
        // appear.
        await(() -> rows(points.findViewById(R.id.pointsRecycler)).equals("T2,T3,"));
        assertEquals("Title2", ((TextView) points.findViewById(R.id.seriesTitle)).getText().toString());
    }

    @Test
    public void emptySeriesShowsNoDataAndNoTitle() throws Exception {
        UpcomingMatchesFragment2 all = page(4);
        await(() -> all.adapter != null);
        // Row 0 is S1, which has an empty title and no matches. The title view is hidden and the
        // list shows no data.
        tap(all.upcomingRecycler, 0);
        // This is found by the tag "SeriesDetail", the same tag that offlineTapsOnlyToast expects
        // to be absent.
        SeriesListFragment list = (SeriesListFragment) activity.getSupportFragmentManager().findFragmentByTag("SeriesDetail");
        assertEquals(View.GONE, list.getView().findViewById(R.id.searTitle).getVisibility());
        UpcomingMatchesFragment matches = series(list);
        await(() -> matches.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void offlineTapsOnlyToast() throws Exception {
        SeriesHomeFragment home = page(3);
        UpcomingMatchesFragment2 all = page(4);
        // The test waits for both adapters while still online, so the rows exist before the
        // network is turned off.
        await(() -> home.matchAdapter != null && all.adapter != null);

        TestSupport.network(false);
        // Offline, the tap on S2 does not change the selection, so the name stays S1.
        tap(home.seriesRecycler, 1);
        assertEquals("S1", home.seriesName.getText().toString());
        tap(all.upcomingRecycler, 1);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SeriesDetail"));
        // Each of the two offline taps shows one toast, and the latest toast has the no_internet
        // text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Gives the fragment that the detail pager's adapter returns for page 0.
     */
    private static UpcomingMatchesFragment series(SeriesListFragment list) {
        ViewPager pager = list.getView().findViewById(R.id.seriesVPager);
        return (UpcomingMatchesFragment) pager.getAdapter().instantiateItem(pager, 0);
    }


    /**
     * Gives the matchTitle texts of all rows, each followed by a comma; two rows give "T2,T3,".
     * The result is "" when there is no adapter or no items. Every row is created with view type
     * 0.
     */
    private static String rows(RecyclerView recycler) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        String rows = "";
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(recycler, 0);
            adapter.bindViewHolder(row, i);
            rows += ((TextView) row.itemView.findViewById(R.id.matchTitle)).getText() + ",";
        }
        return rows;
    }
}

/*
 * Robolectric tests of one match's screen, TabHomeActivity, run against a stub serving four
 * matches. Match 1 is complete. Match 2 has odd team values and odds for one innings. Matches 3
 * and 4 have players given as a number and as a non-object. Each test opens a match with the
 * extras the list passes, moves the pager to a tab and waits for that fragment's load. The tests
 * cover the info, scorecard, odds and stats tabs, section toggling, error toasts and the offline
 * case.
 */
package app.matchdetail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.activities.TabHomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import adapters.TabPagerAdapter;
import stub.StubServer;
import support.TestSupport;

/**
 * One match's tabs (info, scorecard, odds and stats) and their branches.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
    private TabHomeActivity activity;
    private ViewPager pager;

    /**
     * The stub JSON, kept so a test that swaps the stub can restore it afterwards.
     */
    private static String data;

    @BeforeClass
    public static void startStub() throws Exception {
        // Written with single quotes, then turned into double quotes. The trailing comma that p
        // and o leave before each closing bracket is then removed.
        TestSupport.startStub(data = ("{'series': [], 'matches': ["
                + "{'matchId': 1, 'teamA': 'Alpha', 'teamB': 'Beta', 'title': 'T1', 'date': 'D1', 'venue': 'V1', 'players': ["
                + p("Team A|Alpha|9/1|P1|b X|5|6") + p("Team A|Alpha|9/1|P2||0|0") + p("Team A|Alpha|9/1|P3||0|3") + p("Team B|Beta|4/0|Q1||4|2")
                + "], 'batting': [{'team': 'Team A', 'playerName': 'BA'}, {'team': 'Team B', 'playerName': 'BB'}],"
                + " 'bowling': [{'team': 'Team A', 'playerName': 'WA'}, {'team': 'Team B', 'playerName': 'WB'}],"
                + " 'odds': [" + o(1, 1) + o(1, 2) + o(2, 3) + "], 'stats': [{'detail': 'Dt', 'title': 'S1', 'url': 'u1', 'title2': '',"
                + " 'url2': 'u2', 'title3': 'S3', 'url3': 'u3'}]},"
                + "{'matchId': 2, 'players': [" + p("team a|Low|1/0|L||1|0") + p("Team C|Cee|2/0|C|b Y|0|0") + "], 'odds': [" + o(1, 1) + "]},"
                + "{'matchId': 3, 'players': 0}, {'matchId': 4, 'players': [1]}]}").replace('\'', '"').replace(",]", "]"));
    }

    @AfterClass
    public static void stopStub() {
        StubServer.stop();
    }

    /**
     * Splits a pipe-separated row of team, teamName, totalScore, playerName, dismissal, runs and
     * balls into a player object with innings 1. The limit -1 keeps empty fields, so "P2||0|0"
     * still yields an empty dismissal.
     */
    private static String p(String row) {
        String[] v = row.split("\\|", -1);
        return String.format("{'team': '%s', 'teamName': '%s', 'innings': '1', 'totalScore': '%s', 'playerName': '%s',"
                + " 'dismissal': '%s', 'runs': '%s', 'balls': '%s'},", (Object[]) v);
    }

    /**
     * Builds one odds entry; o(1, 2) gives innings number 1, innings id 2 and title o2.
     */
    private static String o(int innings, int id) {
        return "{'inningsNumber': '" + innings + "', 'inningsId': '" + id + "', 'title': 'o" + id + "'},";
    }

    /** Opens the match as MatchClickListener does; the network state is the caller's. */
    private void launch(String id) {
        // Every extra except the match id is fixed across tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class).putExtra("MatchId", id)
                .putExtra("MatchType", "Result").putExtra("MatchT", "ODI").putExtra("Match", "M").putExtra("TeamA", "A").putExtra("TeamB", "B");
        activity = Robolectric.buildActivity(TabHomeActivity.class, intent).setup().get();
        pager = activity.findViewById(R.id.matchPager);
    }

    @SuppressWarnings("unchecked")
    private <T> T page(int i) {
        // Switching without smooth scroll and draining the looper creates the page before it is
        // looked up.
        pager.setCurrentItem(i, false);
        shadowOf(getMainLooper()).idle();
        return (T) pager.getAdapter().instantiateItem(pager, i);
    }

    @SuppressWarnings("unchecked")
    private <T> T in(int container) {
        shadowOf(getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(container);
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Gives a list's row count and the player name in its first shown row, such as "2 P1".
     */
    private static String firstRow(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        return rv.getAdapter().getItemCount() + " " + text(rv.getChildAt(0).findViewById(R.id.playerName));
    }

    private ScoreCardFragment scorecard(String id) throws Exception {
        launch(id);
        ScoreCardFragment sc = page(1);
        // teamABowling stays null until the scorecard loads; badPlayerRepliesToast relies on it
        // staying null on a failed load.
        await(() -> sc.teamABowling != null);
        return sc;
    }

    private MatchOddsFragment odds(String id) throws Exception {
        launch(id);
        MatchOddsFragment odds = page(2);
        // inningsById is null until the odds have loaded.
        await(() -> odds.inningsById != null);
        return odds;
    }

    private MatchInfoFragment info(String id) throws Exception {
        launch(id);
        MatchInfoFragment info = page(0);
        await(() -> info.teamAPlayers.length() > 0);
        return info;
    }

    @Test
    public void infoShowsMatchAndBothSquads() throws Exception {
        TestSupport.network(true);
        MatchInfoFragment info = info("1");
        await(() -> info.matchVenue.length() > 0);
        assertEquals("Alpha Beta T1 D1 V1", text(info.teamAName) + " " + text(info.teamBName) + " " + text(info.matchTitle)
                + " " + text(info.matchDate) + " " + text(info.matchVenue));
        // Each squad lists player names, each followed by a comma. Alpha holds P1 to P3 and Beta
        // holds Q1.
        assertEquals("Alpha P1,P2,P3, Beta Q1,", text(info.teamATitle) + " " + text(info.teamAPlayers) + " "
                + text(info.teamBTitle) + " " + text(info.teamBPlayers));

        // a swipe whose match info answers 400 still stops the spinner
        TestSupport.startStub("{\"matches\": [1]}");
        // finally restores the full stub, so later tests see match 1 again even if this part
        // fails.
        try {
            new HomeRefreshListener(info).onRefresh();
            // The listener turns the spinner on at once; only the failed reply turns it off.
            assertTrue(info.refreshLayout.isRefreshing());
            await(() -> !info.refreshLayout.isRefreshing());
        } finally {
            TestSupport.startStub(data);
        }
    }

    @Test
    public void scorecardHeadingsAndPanelToggle() throws Exception {
        TestSupport.network(true);
        ScoreCardFragment sc = scorecard("1");
        // A heading gives the team name, (1st Innings) for innings 1, then the team total in
        // spaced parentheses.
        assertEquals("Alpha (1st Innings) ( 9/1 )", text(sc.headingOne));
        assertEquals("Beta (1st Innings) ( 4/0 )", text(sc.headingTwo));
        assertEquals(View.VISIBLE, sc.toggleViewOne.getVisibility());
        assertEquals(View.VISIBLE, sc.toggleViewTwo.getVisibility());

        // The first click opens section one and puts its panel into main_containerOne.
        sc.toggleViewOne.performClick();
        ScorecardFragment panel = in(R.id.main_containerOne);
        assertEquals(View.VISIBLE, sc.containerOne.getVisibility());
        // P2 (not out, 0 off 0) is left out; P3 (not out, 0 off 3) stays
        assertEquals("2 P1", firstRow(panel.getView(), R.id.recyclerBatsMans));
        assertEquals("P3", panel.batsmen.get(1).getPlayerName());
        // The bowlers list shows the batting array's entry BA and the fall-of-wickets list shows
        // the bowling array's WA, matching the panel wiring checked later.
        assertEquals("1 BA", firstRow(panel.getView(), R.id.recyclerBowlersData));
        assertEquals("1 WA", firstRow(panel.getView(), R.id.recyclerFallOfW));

        // A second click on the same heading closes its section.
        sc.toggleViewOne.performClick();
        assertEquals(View.GONE, sc.containerOne.getVisibility());
    }

    @Test
    public void oddsHeadersOpenTheirRowsAndAMissingInningsToasts() throws Exception {
        TestSupport.network(true);
        MatchOddsFragment odds = odds("1");
        assertEquals("Ist Inning 2nd Inning", text(odds.firstInningsTitle) + " " + text(odds.secondInningsTitle));
        assertEquals(View.VISIBLE, odds.secondInningsLayout.getVisibility());
        odds.firstInningsLayout.performClick();
        OddsFragment rows = in(R.id.momain_containerOne);
        assertEquals(View.VISIBLE, odds.firstContainer.getVisibility());
        // Innings 1 has the odds entries o1 and o2, so its panel lists two rows.
        assertEquals(2, ((RecyclerView) rows.getView()).getAdapter().getItemCount());
        assertEquals("o2", rows.oddsItems.get(1).getTitle());

        // Match 2 has odds for innings 1 only. The second header is hidden, and clicking it anyway
        // toasts instead of opening a panel.
        MatchOddsFragment one = odds("2");
        assertEquals(View.GONE, one.secondInningsLayout.getVisibility());
        one.secondInningsLayout.performClick();
        assertEquals("No Data Found for match ODDS !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, one.secondContainer.getVisibility());
    }

    @Test
    public void statsShowDetailAndOneTabPerTitle() throws Exception {
        TestSupport.network(true);
        launch("1");
        MatchStatsFragment stats = page(3);
        await(() -> stats.matchStats != null);
        assertEquals("Dt", text(stats.matchDetail));
        TabLayout tabs = stats.getView().findViewById(R.id.sliding_tabs);
        // The titles are S1, empty and S3. The empty one gets no tab, so there are two tabs, and
        // the tab at index 1 loads u3.
        assertEquals(2, tabs.getTabCount());
        assertEquals("S1 S3", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        Fragment third = ((TabPagerAdapter) stats.viewPager.getAdapter()).getItem(1);
        assertEquals("u3", third.getArguments().getString("webViewData"));
        // The progress dialog is closed once the stats have loaded.
        assertFalse(stats.progressDialog.isShowing());
    }

    @Test
    public void teamValuesOtherThanTeamA() throws Exception {
        TestSupport.network(true);
        // "team a" joins the first squad and list; "Team C" the second squad but neither list
        MatchInfoFragment info = info("2");
        // Squad titles come from teamName, so Low and Cee head the two squads.
        assertEquals("Low L, Cee C,", text(info.teamATitle) + " " + text(info.teamAPlayers) + " "
                + text(info.teamBTitle) + " " + text(info.teamBPlayers));
        ScoreCardFragment sc = scorecard("2");
        assertEquals("L", sc.teamAPlayers.get(0).getPlayerName());
        assertEquals(0, sc.teamBPlayers.size());
        // only exact "Team A" / "Team B" get a heading
        assertEquals(View.GONE, sc.toggleViewOne.getVisibility());
        assertEquals(View.GONE, sc.toggleViewTwo.getVisibility());
    }

    @Test
    public void otherSectionTakesOverAndTheHiddenOneOpensOnItsNextTap() throws Exception {
        TestSupport.network(true);
        ScoreCardFragment sc = scorecard("1");
        sc.toggleViewOne.performClick();
        sc.toggleViewTwo.performClick();
        ScorecardFragment panel = in(R.id.main_containerTwo);
        assertEquals(View.GONE, sc.containerOne.getVisibility());
        assertEquals(View.VISIBLE, sc.containerTwo.getVisibility());
        // The panel receives the very list objects the fragment holds: players as batsmen, batting
        // as bowlers and bowling as fall of wickets.
        assertSame(sc.teamBPlayers, panel.batsmen);
        assertSame(sc.teamBBatting, panel.bowlers);
        assertSame(sc.teamBBowling, panel.fallOfWickets);
        assertEquals("WB", sc.teamBBowling.get(0).getPlayerName());
        // section one, hidden when two opened, opens on its next tap
        sc.toggleViewOne.performClick();
        assertEquals(View.GONE, sc.containerTwo.getVisibility());
        assertEquals(View.VISIBLE, sc.containerOne.getVisibility());

        // The odds tab swaps sections the same way; innings 2 holds only o3.
        MatchOddsFragment odds = odds("1");
        odds.firstInningsLayout.performClick();
        odds.secondInningsLayout.performClick();
        OddsFragment rows = in(R.id.momain_containerTwo);
        assertEquals(View.GONE, odds.firstContainer.getVisibility());
        assertEquals(View.VISIBLE, odds.secondContainer.getVisibility());
        assertEquals("o3", rows.oddsItems.get(0).getTitle());
        assertEquals(1, rows.oddsItems.size());
        odds.firstInningsLayout.performClick();
        assertEquals(View.GONE, odds.secondContainer.getVisibility());
        assertEquals(View.VISIBLE, odds.firstContainer.getVisibility());
    }

    @Test
    public void badPlayerRepliesToast() throws Exception {
        TestSupport.network(true);
        // Match 3, with players given as a number, gets an API error. Match 4, with a non-object
        // player, gets a weak-connection toast.
        for (String[] c : new String[][] {{"3", str(R.string.api_error)}, {"4", str(R.string.inter_conn_weak)}}) {
            launch(c[0]);
            ScoreCardFragment sc = page(1);
            await(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
            // A failed load leaves the scorecard lists unset.
            assertNull(sc.teamABowling);
        }
    }

    @Test
    public void offlineEveryTabToastsNoInternet() {
        TestSupport.network(false);
        launch("1");
        page(3);
        // Four toasts have been shown by the time the last tab is reached, one per tab, and the
        // latest says no internet.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(str(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

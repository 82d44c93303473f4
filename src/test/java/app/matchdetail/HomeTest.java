/*
 * Robolectric tests of the home screen, run against a local StubServer whose match data is fixed
 * once per class. Each test launches MultiHomeActivity with the network on, takes the live page
 * and waits for its matches to be grouped. The tests then check the tab strip and grouping, and
 * the footer views driven by stored preferences. They also check how score broadcasts over the
 * shared socket update a row or, when bad, reload the list after a delay.
 */
package app.matchdetail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.await;

import android.view.View;

import com.cricket.skyexchange.activities.MultiHomeActivity;
import com.cricket.skyexchange.utility.SkyExchange;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.socket.client.Socket;
import items.MatchItem;
import stub.StubServer;
import support.TestSupport;

/**
 * The home screen: tabs, the live list, the footer and live score updates.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<MultiHomeActivity> controller;
    private MultiMatchFragment live;

    @BeforeClass
    public static void startStub() throws Exception {
        // Matches 9 and 10 carry a null and an empty status JSON. Matches 11 and 12 are live in
        // series 1 and 2, and 13 is upcoming in series 1. The footer fields feed the footer test.
        TestSupport.startStub("{\"footerUrl\": \"http://127.0.0.1:47180/img/f.png\", \"footerRed\": \"1\", \"series\": [],"
                + " \"matches\": [{\"matchId\": 9, \"statusJson\": \"null\"}, {\"matchId\": 10, \"statusJson\": \"{}\"}, " + match(11, "1", "live") + "," + match(12, "2", "live") + "," + match(13, "1", "upcoming") + "]}");
    }

    @AfterClass
    public static void stopStub() {
        StubServer.stop();
    }

    /**
     * Builds one match whose teams are A<id> and B<id>, with score1 10/1 off 2.0 overs, an empty
     * score2 and status on; the summary assertions rely on these values.
     */
    private static String match(int id, String series, String state) {
        return "{\"matchId\": " + id + ", \"seriesId\": \"" + series + "\", \"teamA\": \"A" + id + "\", \"teamB\": \"B" + id
                + "\", \"state\": \"" + state + "\", \"score1\": \"10/1\", \"score2\": \"\", \"overs1\": \"2.0\", \"status\": \"on\"}";
    }

    @Before
    public void launch() throws Exception {
        TestSupport.network(true);
        controller = Robolectric.buildActivity(MultiHomeActivity.class).setup();
        live = TestSupport.page(0);
        // matchesByKey stays null until the live list has loaded, so every test starts after the
        // first load.
        await(() -> live.matchesByKey != null);
    }

    @Test
    public void startsToTheHomeTabsWithLiveMatchesGrouped() {
        assertEquals(7, MatchTabsFragment.tabLayout.getTabCount());
        assertEquals("Live", MatchTabsFragment.tabLayout.getTabAt(0).getText().toString());
        assertEquals(0, MatchTabsFragment.tabLayout.getSelectedTabPosition());
        // the upcoming match's status code is "0", and 9 and 10 have no status: left out
        assertEquals(2, live.expandableList.getExpandableListAdapter().getGroupCount());
        // Keys join the series id and match id with @, so match 11 of series 1 is "1@11".
        assertEquals("[11]", "" + ids(live.matchesByKey.get("1@11")));
        assertEquals("[12]", "" + ids(live.matchesByKey.get("2@12")));
    }

    @Test
    public void footerFollowsTheStoredUrlAndRedFlag() {
        assertEquals(View.VISIBLE, MultiHomeActivity.footerAdImage.getVisibility());
        assertEquals(View.VISIBLE, MultiHomeActivity.footerRedView.getVisibility());
        assertEquals(View.GONE, MultiHomeActivity.footerDefaultView.getVisibility());

        // Empty stored values should hide the ad image and the red marker and show the default
        // footer instead.
        MultiMatchFragment.storePref(live, "FOOTER_URL", "");
        MultiMatchFragment.storePref(live, "FOOTER_RED", "");
        MultiMatchFragment.showFooterAds(live);
        // Draining the looper lets any view changes posted by showFooterAds run before the checks.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, MultiHomeActivity.footerAdImage.getVisibility());
        assertEquals(View.GONE, MultiHomeActivity.footerRedView.getVisibility());
        assertEquals(View.VISIBLE, MultiHomeActivity.footerDefaultView.getVisibility());
    }

    @Test
    public void broadcastScoreUpdatesItsRowAndABadOneReloads() throws Exception {
        Socket socket = SkyExchange.getInstance().socket;
        // Waits for the shared socket to connect to the stub before checking listener
        // registration.
        await(socket::connected);
        // the visible screen listens; a paused one does not, and listens again on resume
        controller.pause();
        assertFalse(socket.hasListeners("broadcastScore"));
        Map<String, ArrayList<MatchItem>> paused = live.matchesByKey;
        controller.resume();
        assertTrue(socket.hasListeners("broadcastScore"));
        // Resuming reloads the list into a new map object. Waiting for it keeps the update from
        // landing in the old map.
        await(() -> live.matchesByKey != paused);
        // a partial update: the feed sends the match's whole score, so stored fields stay
        post("{\"matchId\": 11, \"score1\": \"99/4\", \"overs1\": \"9.3\"}");
        MatchItem item = live.matchesByKey.get("1@11").get(0);
        await(() -> item.liveState == 1);
        assertEquals("A11 99/4 (9.3)  v  B11 ", item.getSummary());
        assertEquals("on", item.getStatus());
        assertEquals(11, item.lastUpdate.getMatchId());

        // A payload that is not JSON and a socket disconnect each schedule a reload about a second
        // later. The map is unchanged after 900 ms and replaced once the looper reaches 1000 ms.
        for (Runnable event : new Runnable[] {() -> live.scoreListener.call("not json"), () -> live.disconnectListener.call()}) {
            Map<String, ArrayList<MatchItem>> before = live.matchesByKey;
            event.run();
            shadowOf(getMainLooper()).idleFor(900, TimeUnit.MILLISECONDS);
            assertSame(before, live.matchesByKey);
            shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            await(() -> live.matchesByKey != before);
        }
    }

    private static ArrayList<Integer> ids(ArrayList<MatchItem> items) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (MatchItem item : items) {
            ids.add(item.getMatchId());
        }
        return ids;
    }

    /**
     * Sends the JSON body to the stub's score endpoint and requires a 200 reply, so the test fails
     * at once if the stub rejects it.
     */
    private static void post(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:47180/api/score").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}

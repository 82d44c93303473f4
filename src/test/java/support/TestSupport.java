/*
 * Static helpers shared by the tests. They start the stub on inline JSON, switch the shadow
 * network on or off, and run the Robolectric main looper while stub replies arrive over real
 * sockets. page and tap use MatchTabsFragment's static tabLayout and viewPager, so a
 * MultiHomeActivity must already be set up.
 */
package support;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.matchdetail.MatchTabsFragment;
import stub.StubServer;

/**
 * What the tests share: the stub server on a test class's own data, the network, and running the
 * main looper while replies arrive.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Writes the data to a file and starts the stub server on it.
     */
    public static void startStub(String json) throws IOException {
        // Each call writes to a new temporary file, because StubServer.start reads its data from a
        // path.
        Path file = Files.createTempFile("stub-data", ".json");
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        StubServer.start(file.toString());
    }

    /**
     * Gives the active network Wi-Fi, or leaves no active network.
     */
    public static void network(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (on) {
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // The Wi-Fi capabilities are attached to whatever network is currently active.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        } else {
            // A null active network info leaves the app seeing no connection.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after about ten seconds.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The loop makes at most 200 passes with 50 ms sleeps, about ten seconds. The condition is
        // checked after each idle, so a condition that already holds returns without sleeping.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        // The AssertionError fails the calling test like a failed assert.
        throw new AssertionError("timed out");
    }

    /**
     * Selects a home tab and gives its page's fragment.
     */
    @SuppressWarnings("unchecked")
    public static <T> T page(int tab) {
        MatchTabsFragment.tabLayout.getTabAt(tab).select();
        // Gives the tab change and the page's fragment setup 100 ms of looper time to run.
        shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // The cast to the caller's T is unchecked. A wrong type shows up as a ClassCastException
        // where the result is assigned.
        return (T) MatchTabsFragment.viewPager.getAdapter().instantiateItem(MatchTabsFragment.viewPager, tab);
    }

    /**
     * Taps the list's row at the position: a touch down and up over it.
     */
    public static void tap(RecyclerView recycler, int position) {
        // Scrolling first makes the row laid out. findViewByPosition gives null for a row without
        // a view, which would make the touch events below fail.
        recycler.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        View child = recycler.getLayoutManager().findViewByPosition(position);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up are sent one pixel inside the row's top-left corner, in the recycler's
            // coordinates, with the same timestamp.
            recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, action, child.getLeft() + 1, child.getTop() + 1, 0));
        }
        // Runs the click handling that the touch events posted.
        shadowOf(getMainLooper()).idle();
    }

}

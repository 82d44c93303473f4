/*
 * Launches the app for inspection rather than testing it, and has no assertions, so it fails only
 * on an exception. It loads stubs/sample-data.json into the stub server, gives the shadow
 * connectivity a Wi-Fi network and starts MultiHomeActivity with native graphics on a 411x891dp
 * configuration. It pumps the main looper until the live list has rows, then lays out the window
 * at the display size. Finally it prints the visible texts and draws the window into
 * target/screen.png.
 */
package launcher;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.activities.MultiHomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;

import stub.StubServer;

/**
 * Starts the app on the stub server, prints the home screen's texts and writes target/screen.png.
 * Not a test: run it with `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppLauncher {
    @BeforeClass
    public static void startStub() {
        StubServer.start("stubs/sample-data.json");
    }

    @AfterClass
    public static void stopStub() {
        StubServer.stop();
    }

    @Test
    public void launch() throws Exception {
        // This is the same Wi-Fi setup as TestSupport.network(true). It must happen before the
        // activity is built so its first loads see a network.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        Activity activity = Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
        ExpandableListView live = activity.findViewById(R.id.expandableListView);
        // Up to ~10 s for the live rows, then ~1 s more for images (logos, footer).
        for (int i = 0, left = 20; i < 200 && left > 0; i++) {
            // Idling runs the main-thread work that was posted, including handling of stub
            // replies.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
            // Once the list has rows, each pass counts `left` down from 20. For example, if rows
            // first appear on pass 50, the loop ends after pass 69. Without rows it stops after
            // 200 passes of at least 50 ms each.
            if (live.getAdapter() != null && live.getAdapter().getCount() > 0) {
                left--;
            }
        }

        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The decor view is measured and laid out explicitly at the display size. This gives every
        // view bounds before printTexts checks visible rects and before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        printTexts(root);

        // The bitmap has the display's pixel size and a full ARGB format, matching the layout
        // above.
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    /**
     * Walks the tree depth first, parent before children. It prints a TextView only if it is
     * shown, at least partly on screen and not empty. It descends into every ViewGroup, but
     * children of hidden groups fail isShown.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

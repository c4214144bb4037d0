/*
 * Base for the screen tests: subclasses call serve to start a server on the base_url port from a
 * data file, start to build an activity through its full lifecycle, and then the waiting helpers,
 * which pump the main looper through AppHost.runUntil until the screen shows what is expected. The
 * After step stops any server and tears Glide down, so the next test starts on a free port with a
 * fresh Glide.
 */
package com.rennovio.ambala;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import server.AppHost;
import server.StandInServer;

/** Runs screens against the stand-in server, as the app host does. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * Null until serve runs; a test may stop or null it itself.
     */
    protected StandInServer server;

    protected void serve(String dataFile) throws IOException {
        server = AppHost.startServer(dataFile);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        Glide.tearDown();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs the activity through create, start and resume and makes it visible, so views
        // are laid out before the test reads them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static RecyclerView rowsShown(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rvContacts);
        assertTrue(AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() > 0));
        return list;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String webText(Activity screen) {
        AppHost.runUntil(() -> shadowOf((WebView) screen.findViewById(R.id.mainWebView)).getLastLoadDataWithBaseURL() != null);
        return shadowOf((WebView) screen.findViewById(R.id.mainWebView)).getLastLoadDataWithBaseURL().data;
    }

    /** Taps the row at that position, and returns the activity that the tap started. */
    protected static Intent tapRow(Activity screen, RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(screen).getNextStartedActivity();
    }
}

/*
 * Checks the failure paths of the screens: no network, a non-200 reply, an unreachable server, and
 * a 200 reply without its list. The first three cases search the blood-group spinner first and
 * then open every screen in SCREENS, expecting the matching string resource as the latest toast
 * and no loading dialog left showing; the last case checks only the dialog. Tests stop and restart
 * the inherited server midway, so their order of serve, stop and start calls matters.
 */
package com.rennovio.ambala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Spinner;

import com.rennovio.ambala.activities.AboutUsActivity;
import com.rennovio.ambala.activities.BloodCallActivity;
import com.rennovio.ambala.activities.GoverningBMActivity;
import com.rennovio.ambala.activities.HomeActivity;
import com.rennovio.ambala.activities.JciCreedActivity;
import com.rennovio.ambala.activities.MembersListActivity;
import com.rennovio.ambala.activities.WingTeamActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import server.AppHost;

public class ErrorsTest extends ScreenTest {

    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(HomeActivity.class,
            AboutUsActivity.class, JciCreedActivity.class, BloodCallActivity.class, MembersListActivity.class,
            GoverningBMActivity.class, WingTeamActivity.class);

    private static String data(String json) throws IOException {
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, json);
        return file.toString();
    }

    private static void showsWithNoDialogLeft(String screen, int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        assertTrue(screen, AppHost.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen, AppHost.loaded());
        // Clears the recorded toasts so the next screen cannot pass on the previous screen's
        // message.
        ShadowToast.reset();
    }

    private static void eachScreenShows(int message) {
        for (Class<? extends Activity> screen : SCREENS) {
            start(screen, null);
            showsWithNoDialogLeft(screen.getSimpleName(), message);
        }
    }

    /** Opens the blood call with one group, which no member of the served data has. */
    private Spinner bloodGroupLoaded() throws IOException {
        // With one group, spinner position 1 is A+, position 0 being its prompt entry.
        serve(data("{\"bloodGroups\": [\"A+\"]}"));
        Spinner groups = start(BloodCallActivity.class, null).findViewById(R.id.spin_blood_grp);
        assertTrue(AppHost.runUntil(() -> groups.getAdapter() != null && AppHost.loaded()));
        return groups;
    }

    @Test
    public void withoutNetworkNothingIsRequested() throws IOException {
        Spinner groups = bloodGroupLoaded();
        // Counted after the groups load, so only requests made while offline could change it.
        int requests = server.requests().size();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes isNetworkAvailable false for every screen from here on.
        shadowOf(network).setActiveNetworkInfo(null);

        groups.setSelection(1);
        showsWithNoDialogLeft("GetAllBlood", R.string.no_internet);
        eachScreenShows(R.string.no_internet);
        assertEquals(requests, server.requests().size());
    }

    @Test
    public void aReplyOtherThan200ShowsTheApiError() throws IOException {
        // The served data has no members section, so GetAllBlood fails on the server and answers
        // 404.
        bloodGroupLoaded().setSelection(1);
        showsWithNoDialogLeft("GetAllBlood", R.string.api_error);

        // Stopped before serving again because the new server binds the same port.
        server.stop();
        // An empty object has no sections, so every endpoint fails to build its reply and answers
        // 404.
        serve(data("{}"));
        eachScreenShows(R.string.api_error);
    }

    @Test
    public void anUnreachableServerShowsTheWeakConnection() throws IOException {
        Spinner groups = bloodGroupLoaded();
        server.stop();
        // Nulled so the @After step does not stop it a second time.
        server = null;

        groups.setSelection(1);
        showsWithNoDialogLeft("GetAllBlood", R.string.inter_conn_weak);
        eachScreenShows(R.string.inter_conn_weak);
    }

    @Test
    public void a200ReplyWithoutItsListLeavesNoDialog() throws IOException {
        // Binds the base_url port directly, since no ScreenTest server runs in this test, and
        // answers {} with status 200 on any path.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes());
            }
        });
        empty.start();
        try {
            for (Class<? extends Activity> screen : SCREENS) {
                start(screen, null);
                assertTrue(screen.getSimpleName(), AppHost.runUntil(AppHost::loaded));
            }
        } finally {
            empty.stop(0);
        }
    }
}

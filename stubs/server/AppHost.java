package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovio.ambala.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Stand-in host for the app: Robolectric plays the Android device. start(), run by the README's
 * start command, starts the stand-in server with stubs/data.json, opens the manifest's launcher
 * activity against it and prints what the home screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /** Starts the stand-in server on this machine at the port of the app's base_url setting. */
    public static StandInServer startServer(String dataFile) throws IOException {
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        return new StandInServer(Paths.get(dataFile), base.getPort());
    }

    /** Runs the main looper, as the device does, until the condition holds or 10 s have passed. */
    public static boolean runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** True once no loading dialog is showing. */
    public static boolean loaded() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing();
    }

    @Test
    public void start() throws Exception {
        StandInServer server = startServer("stubs/data.json");
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
            runUntil(() -> loaded() && server.requests().stream().anyMatch(r -> r.contains("/photos/")));

            System.out.println("== " + launcher.getSimpleName() + " shows:");
            print(home.getWindow().getDecorView());
            for (String request : server.requests()) {
                System.out.println("   server answered: " + request);
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            server.stop();
            Glide.tearDown();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

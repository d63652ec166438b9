package com.ys.arowana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ys.arowana.ui.activity.MainActivity;
import com.ys.arowana.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: the start command (mvn -q test -Dtest=Launch). It uses the server that arowana.server
 * names, or else starts the API server stand-in; runs the launcher WelcomeActivity, agrees to the
 * privacy popup, opens MainActivity with the intent the splash sent, and prints what each screen
 * shows and the last toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws InterruptedException {
        // A server named on the command line (-Darowana.server=...) is used as it is; without one
        // the stand-in starts in-process.
        String server = System.getProperty("arowana.server");
        System.out.println("API server: " + (server != null ? server : TestServer.get().url()));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder("=== privacy popup over " + welcome.getClass().getSimpleName() + " ===\n");
        dump(consent.getWindow().getDecorView(), 0, out);
        System.out.print(out);

        consent.findViewById(R.id.agree).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().windowFocusChanged(true).get();
        // Lets the home tab's requests reach the stand-in and their replies reach the screen.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        out = new StringBuilder("=== screen of " + main.getClass().getSimpleName() + " ===\n");
        dump(main.getWindow().getDecorView(), 0, out);
        out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        System.out.print(out);
    }

    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ".repeat(depth)).append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }
}

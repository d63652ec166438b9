/*
 * Checks MainActivity's home tab in Robolectric against TestServer. openHome starts the activity,
 * finds the HomePageFragment's view and waits until the news list is filled. It also checks that
 * opening started no screen, so any later intent comes from a click. clickAndWaitForStart clicks a
 * view and returns the next started intent, consuming it. Tests are signed out unless they sign
 * in. One test points the server at rewritten seed data through a system property that tearDown
 * clears.
 */
package com.ys.arowana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.ys.arowana.adapter.LatestNewsAdapter;
import com.ys.arowana.ui.activity.AuditionCompetitionActivity;
import com.ys.arowana.ui.activity.CommonWebViewActivity;
import com.ys.arowana.ui.activity.LoginActivity;
import com.ys.arowana.ui.activity.MainActivity;
import com.ys.arowana.ui.fragment.HomePageFragment;
import com.ys.arowana.ui.widget.HeadZoomScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The home tab of MainActivity against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * The seeded user that signed-in tests use.
     */
    private static final String PHONE = "13800000001";

    /**
     * Set by openHome and read by clickAndWaitForStart to inspect started screens.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // No sign-in here, so each test is signed out unless it calls signIn itself.
        TestServer.get().reset();
    }

    @After
    public void tearDown() {
        // The property is cleared before the reset so the server reloads the default seed data,
        // not the file one test wrote.
        System.clearProperty("arowana.server.data");
        TestServer.get().reset();
    }

    /** Opens MainActivity and waits until the home tab shows its news. */
    private View openHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = null;
        // If several fragments match, the last one wins; with none, home stays null and the lookup
        // below fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomePageFragment) {
                home = fragment.getView();
            }
        }
        LatestNewsAdapter news = (LatestNewsAdapter) ((RecyclerView) home.findViewById(R.id.latest_news_list)).getAdapter();
        TestServer.await(() -> !news.getItems().isEmpty());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        return home;
    }

    private Intent clickAndWaitForStart(View view) {
        view.performClick();
        // peek leaves the intent in place while waiting, and get then consumes it, so the next
        // click starts from an empty queue.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsBannerAndNewsOfTheServerAndTheBannerOpensItsPage() throws Exception {
        TestServer.signIn(PHONE);
        View home = openHome();

        Banner banner = home.findViewById(R.id.homepage_banner);
        // getRealCount is the number of banner items, three here.
        assertEquals(3, banner.getRealCount());
        LatestNewsAdapter news = (LatestNewsAdapter) ((RecyclerView) home.findViewById(R.id.latest_news_list)).getAdapter();
        assertEquals(10, news.getItems().size());
        // The stand-in's newest news comes first.
        assertEquals("Community meetup in the city aquarium", news.getItems().get(0).getTitle());
        assertEquals(View.VISIBLE, home.findViewById(R.id.message_unread_point).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.news_list_indicator).getVisibility());

        // ViewPager2's first child is its internal RecyclerView, and the current item's holder
        // there is the page on screen.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Intent page = clickAndWaitForStart(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Spring Red Cup results", page.getStringExtra("title"));
        assertEquals(TestServer.get().url() + "/news/2", page.getStringExtra("url"));
    }

    @Test
    public void theMainScreenRecreatedByTheSystemShowsItsHomeTabAgain() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating destroys the activity and builds it again from saved state, as after a
        // configuration change, and the home fragment must come back visible.
        controller.recreate();
        boolean home = false;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // The or-assignment keeps any earlier match, so one visible home fragment among all
            // the restored ones is enough.
            home |= fragment instanceof HomePageFragment && fragment.isVisible();
        }
        assertTrue(home);
    }

    @Test
    public void signedOutEveryEntryOpensLogin() throws Exception {
        View home = openHome();
        RecyclerView news = home.findViewById(R.id.latest_news_list);
        // The first news row and six home entries are each clicked in turn; each must lead to
        // LoginActivity.
        View[] entries = {news.findViewHolderForAdapterPosition(0).itemView,
                home.findViewById(R.id.learn_more), home.findViewById(R.id.sponsor_support),
                home.findViewById(R.id.message), home.findViewById(R.id.et_content),
                home.findViewById(R.id.apply_entrance), home.findViewById(R.id.games_management)};
        for (View entry : entries) {
            assertEquals(LoginActivity.class.getName(), clickAndWaitForStart(entry).getComponent().getClassName());
        }
        // Signed out, the unread dot is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.message_unread_point).getVisibility());
    }

    @Test
    public void signedInANewsItemOpensItsTextOrItsUrl() throws Exception {
        TestServer.signIn(PHONE);
        View home = openHome();
        RecyclerView list = home.findViewById(R.id.latest_news_list);
        LatestNewsAdapter news = (LatestNewsAdapter) list.getAdapter();
        int firstText = 0;
        // Finds the first text item; the loop needs one to exist, or it runs past the list.
        while (news.getItems().get(firstText).getType() != 1) {
            firstText++;
        }
        // Checks item 0 and the first text item; when item 0 is itself text, the same item is
        // checked twice.
        for (int i : new int[]{0, firstText}) {
            JsonObject item = NewsTest.seeded(news.getItems().get(i).getTitle());
            Intent page = clickAndWaitForStart(list.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(item.get("title").getAsString(), page.getStringExtra("title"));
            boolean isText = item.get("type").getAsInt() == 1;
            // The default is the opposite of the expected value, so a missing extra fails the
            // check.
            assertEquals(isText, page.getBooleanExtra("isText", !isText));
            // Text items send their details as content, and the others send their url.
            assertEquals(item.get(isText ? "details" : "url").getAsString(),
                    page.getStringExtra(isText ? "content" : "url"));
        }
    }

    @Test
    public void applyEntranceOpensAuditionsUnlessNotStartedOrUnknown() throws Exception {
        TestServer.signIn(PHONE);
        View home = openHome();
        View apply = home.findViewById(R.id.apply_entrance);
        // With the default seed data, the apply entrance opens the auditions screen.
        assertEquals(AuditionCompetitionActivity.class.getName(), clickAndWaitForStart(apply).getComponent().getClassName());

        // Seed data in which no competition has started: the stand-in answers status 1.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        JsonObject data = com.google.gson.JsonParser.parseString(seed).getAsJsonObject();
        for (JsonElement game : data.getAsJsonArray("games")) {
            // Every game's state becomes "0", so none has started.
            game.getAsJsonObject().addProperty("state", "0");
        }
        File notStarted = File.createTempFile("not-started", ".json");
        notStarted.deleteOnExit();
        Files.write(notStarted.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("arowana.server.data", notStarted.getPath());
        // The reset after setting the property makes the server load the rewritten file; the user
        // then signs in again.
        TestServer.get().reset();
        TestServer.signIn(PHONE);
        String notYet = RuntimeEnvironment.getApplication().getString(R.string.auditions_have_not_started_yet);
        apply.performClick();
        TestServer.await(() -> notYet.equals(ShadowToast.getTextOfLatestToast()));

        // Server down: the status is unknown.
        String failed = RuntimeEnvironment.getApplication().getString(R.string.failed_to_get_auditions_status);
        TestServer.whileDown(() -> {
            apply.performClick();
            // With the server down the status request fails, so the failure toast appears instead.
            TestServer.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        });
        // The not-started and failed clicks started no screen, since the first intent was already
        // consumed.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pullingFarReloadsTheHomeDataAndScrollingFadesTheToolbarIn() throws Exception {
        View home = openHome();
        HeadZoomScrollView scroll = home.findViewById(R.id.homepage_scroll);
        LatestNewsAdapter news = (LatestNewsAdapter) ((RecyclerView) home.findViewById(R.id.latest_news_list)).getAdapter();
        // Kept by reference, so the wait below sees when the reload replaces the list with a new
        // one.
        List<?> before = news.getItems();
        float density = home.getResources().getDisplayMetrics().density;
        float x = 20 * density;
        float y = 10 * density;
        long t = SystemClock.uptimeMillis();
        // A finger pulls 500dp down in steps of 20dp and lets go.
        for (int step = 0; step <= 26; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 26 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + step * 10, action, x, y + Math.min(step, 25) * 20 * density, 0);
            scroll.dispatchTouchEvent(event);
            event.recycle();
        }
        // Waits until the reload has put a new, non-empty news list in place.
        TestServer.await(() -> news.getItems() != before && !news.getItems().isEmpty());

        View toolbar = home.findViewById(R.id.toolbar);
        // At the top, the toolbar background is fully transparent.
        assertEquals(0, toolbar.getBackground().getAlpha());
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // After scrolling by the content's full height, the toolbar background is opaque.
        assertEquals(255, toolbar.getBackground().getAlpha());
    }
}

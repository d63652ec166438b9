package com.ys.arowana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ys.arowana.adapter.MoreNewsAdapter;
import com.ys.arowana.ui.activity.CommonWebViewActivity;
import com.ys.arowana.ui.activity.MainActivity;
import com.ys.arowana.ui.activity.MoreNewsActivity;
import com.ys.arowana.ui.fragment.MoreNewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The news tab (MoreNewsFragment in MainActivity) and MoreNewsActivity against the server
 * stand-in, whose seed data holds 14 news.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.signIn("13800000001");
    }

    /** The news tab of a freshly opened MainActivity, once its first page is listed. */
    private static View openNewsTab() {
        // The tab is found by scanning the attached fragments; if several are MoreNewsFragment the
        // last one wins, and if none is, tab stays null and adapter throws a NullPointerException.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoreNewsFragment) {
                tab = fragment.getView();
            }
        }
        MoreNewsAdapter news = adapter(tab);
        // Waits until the first page is listed, so callers always start with rows.
        TestServer.await(() -> !news.getItems().isEmpty());
        return tab;
    }

    private static MoreNewsAdapter adapter(View screen) {
        return (MoreNewsAdapter) ((RecyclerView) screen.findViewById(R.id.rv_news_list)).getAdapter();
    }

    static JsonObject seeded(String title) {
        for (JsonElement news : TestServer.get().snapshot().getAsJsonArray("news")) {
            if (news.getAsJsonObject().get("title").getAsString().equals(title)) {
                return news.getAsJsonObject();
            }
        }
        throw new AssertionError("not seeded: " + title);
    }

    @Test
    public void newsTabListsTheServersNewsInPagesOfTen() throws Exception {
        View tab = openNewsTab();
        MoreNewsAdapter news = adapter(tab);
        assertEquals(10, news.getItems().size());
        assertEquals("Community meetup in the city aquarium", news.getItems().get(0).getTitle());

        SmartRefreshLayout refresh = tab.findViewById(R.id.list_refresh);
        // autoLoadMore returns true only when it actually starts a load; 10 seeded rows plus the
        // last 4 give the 14 awaited next.
        assertTrue(refresh.autoLoadMore());
        TestServer.await(() -> news.getItems().size() == 14);
        assertEquals("New members guide", news.getItems().get(13).getTitle());
    }

    @Test
    public void aLoadMoreOfMoreNewsThatFailedIsAskedForAgain() throws Exception {
        View screen = Robolectric.buildActivity(MoreNewsActivity.class).setup().get().findViewById(android.R.id.content);
        MoreNewsAdapter more = adapter(screen);
        TestServer.await(() -> more.getItems().size() == 10);
        TestServer.loadMoreAfterAFailedOne(screen.findViewById(R.id.list_refresh));
        TestServer.await(() -> more.getItems().size() == 14);
    }

    @Test
    public void keywordsNarrowTheListAndNoMatchShowsTheEmptyView() throws Exception {
        View tab = openNewsTab();
        MoreNewsAdapter news = adapter(tab);
        TitleBar titleBar = tab.findViewById(R.id.title_bar);
        EditText keywords = tab.findViewById(R.id.et_content);

        titleBar.getRightView().performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_news_search).getVisibility());
        keywords.setText("spring red cup");
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A lower-case keyword is expected to match titles starting with Spring Red Cup, so
        // matching is expected to ignore case, and exactly two items match.
        TestServer.await(() -> news.getItems().size() == 2);
        assertTrue(news.getItems().get(1).getTitle().startsWith("Spring Red Cup"));

        keywords.setText("no such news");
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty list alone is not enough: the test also waits until the adapter has a state
        // view to read the empty text from.
        TestServer.await(() -> news.getItems().isEmpty() && news.getStateView() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.search_empty_text),
                ((TextView) news.getStateView().findViewById(R.id.empty_view_text)).getText().toString());

        // The left title closes the bar and clears the keywords, so the next refresh lists all.
        titleBar.getLeftView().performClick();
        TestServer.await(() -> tab.findViewById(R.id.ll_news_search).getVisibility() == View.GONE);
        assertEquals("", keywords.getText().toString());
        ((SmartRefreshLayout) tab.findViewById(R.id.list_refresh)).autoRefresh();
        TestServer.await(() -> news.getItems().size() == 10);
    }

    @Test
    public void moreNewsItemsOpenTheirTextOrTheirUrl() throws Exception {
        MoreNewsActivity activity = Robolectric.buildActivity(MoreNewsActivity.class).setup().get();
        View screen = activity.findViewById(android.R.id.content);
        MoreNewsAdapter news = adapter(screen);
        TestServer.await(() -> !news.getItems().isEmpty());
        RecyclerView list = screen.findViewById(R.id.rv_news_list);
        int firstText = 0;
        // Finds the first item of type 1; if no loaded item has that type the loop runs past the
        // end and throws IndexOutOfBoundsException.
        while (news.getItems().get(firstText).getType() != 1) {
            firstText++;
        }
        // Checks row 0 and the first type-1 row; when row 0 is itself type 1 both passes check the
        // same row.
        for (int i : new int[]{0, firstText}) {
            JsonObject item = seeded(news.getItems().get(i).getTitle());
            // Rows off screen have no holder, so the list is scrolled and the holder awaited
            // before it is clicked.
            list.scrollToPosition(i);
            TestServer.await(() -> list.findViewHolderForAdapterPosition(i) != null);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(item.get("title").getAsString(), page.getStringExtra("title"));
            boolean isText = item.get("type").getAsInt() == 1;
            // The default is the opposite of the expected value, so a missing isText extra fails
            // the check either way.
            assertEquals(isText, page.getBooleanExtra("isText", !isText));
            // Type-1 items are expected to pass their details as content, all other types their
            // url as url; for example a seeded item of type 1 must send details in the content
            // extra.
            assertEquals(item.get(isText ? "details" : "url").getAsString(),
                    page.getStringExtra(isText ? "content" : "url"));
        }
    }
}

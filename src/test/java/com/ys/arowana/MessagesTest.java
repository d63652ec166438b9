package com.ys.arowana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.hjq.bar.TitleBar;
import com.ys.arowana.adapter.MessageListAdapter;
import com.ys.arowana.bean.MessageListBean;
import com.ys.arowana.ui.activity.MessageDetailActivity;
import com.ys.arowana.ui.activity.MessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message list and a message's page against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static final String PHONE = "13800000001";

    private MessageListActivity list;
    private MessageListAdapter adapter;

    @Before
    public void setUp() throws Exception {
        TestServer.get().reset();
        TestServer.signIn(PHONE);
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        // Window focus is given before waiting, matching the way Launch opens MainActivity with
        // focus.
        controller.windowFocusChanged(true);
        list = controller.get();
        adapter = (MessageListAdapter) ((RecyclerView) list.findViewById(R.id.rv_news_list)).getAdapter();
        // Blocks until the first page has reached the adapter, so every test starts with rows to
        // read.
        TestServer.await(() -> !adapter.getItems().isEmpty());
    }

    @After
    public void tearDown() {
        TestServer.get().reset();
    }

    private static boolean readOnServer(int id) {
        for (JsonElement message : TestServer.messages(PHONE)) {
            if (message.getAsJsonObject().get("id").getAsInt() == id) {
                return message.getAsJsonObject().get("is_read").getAsBoolean();
            }
        }
        throw new AssertionError("no message " + id);
    }

    @Test
    public void openingAnUnreadMessageMarksItRead() throws Exception {
        // Walks forward to the first unread row; if every loaded row is read the loop runs past
        // the end and get throws IndexOutOfBoundsException.
        int row = 0;
        while (adapter.getItems().get(row).isIsRead()) {
            row++;
        }
        MessageListBean.ListDTO unread = adapter.getItems().get(row);
        RecyclerView rows = list.findViewById(R.id.rv_news_list);
        // The holder is null for a row that is not laid out, so this relies on the first unread
        // row being within the first screenful.
        View item = rows.findViewHolderForAdapterPosition(row).itemView;
        assertEquals(View.VISIBLE, item.findViewById(R.id.unread_point).getVisibility());

        item.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The message page is told which message to load only through the messageId extra; 0 is
        // the default when the extra is missing.
        assertEquals(unread.getId(), open.getIntExtra("messageId", 0));
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.message_title);
        TestServer.await(() -> unread.getTitle().equals(title.getText().toString()));
        assertEquals(unread.getRemark(), ((TextView) detail.findViewById(R.id.message_content)).getText().toString());

        // The row is marked read from the event the message page posts, and so is the stand-in.
        assertTrue(unread.isIsRead());
        // A final copy of row is needed because the lambda below cannot capture the loop variable
        // that was changed.
        int at = row;
        // The holder is fetched again each time because a rebind may replace it, and it can be
        // null between layouts.
        TestServer.await(() -> rows.findViewHolderForAdapterPosition(at) != null
                && rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.unread_point).getVisibility() == View.GONE);
        assertTrue(readOnServer(unread.getId()));
    }

    @Test
    public void aLoadMoreThatFailedIsAskedForAgain() throws Exception {
        assertEquals(10, adapter.getItems().size());
        TestServer.loadMoreAfterAFailedOne(list.findViewById(R.id.list_refresh));
        TestServer.await(() -> adapter.getItems().size() == 12);
    }

    @Test
    public void markAllReadLeavesNoUnreadMessageOnTheServer() throws Exception {
        View markAll = ((TitleBar) list.findViewById(R.id.title_bar)).getRightView();
        assertEquals(View.VISIBLE, markAll.getVisibility());

        markAll.performClick();
        // Tapping mark-all only opens a confirm dialog; nothing is sent until its confirm button
        // is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> markAll.getVisibility() == View.GONE);
        for (JsonElement message : TestServer.messages(PHONE)) {
            assertTrue(message.getAsJsonObject().get("is_read").getAsBoolean());
        }
        for (MessageListBean.ListDTO message : adapter.getItems()) {
            assertTrue(message.isIsRead());
        }
    }
}

/*
 * Drives the sponsorship screens against the local API server that TestServer runs: the class
 * list, the tender list of class 1 with paging, keyword search and the already-bid mark, the bid
 * popup of a tender with its input checks and the server's refusal, and the my-bids list. Each
 * test resets the server and stores the seeded user's token before it starts. Server replies
 * arrive on an io thread, so after each action a test calls TestServer.await, which polls the
 * condition while advancing the main looper. The helpers open the bid popup, type an amount and
 * return the toast it raised, and count the user's stored bids on one tender by reading a fresh
 * server snapshot.
 */
package com.ys.arowana;

import static com.ys.arowana.CompetitionsTest.rebind;
import static com.ys.arowana.CompetitionsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.ys.arowana.adapter.MyBiddingAdapter;
import com.ys.arowana.adapter.SponsorSupportAdapter;
import com.ys.arowana.bean.SponsorSupportBean;
import com.ys.arowana.ui.activity.MyBiddingActivity;
import com.ys.arowana.ui.activity.SponsorSupportActivity;
import com.ys.arowana.ui.activity.SponsorSupportClassActivity;
import com.ys.arowana.ui.activity.TenderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sponsorship classes, tenders and bidding against the server stand-in. In class 1,
 * tender 129 (from ¥1000) and tender 128 (from ¥3000) have no bids yet; tender 121 stands at ¥6000.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorshipTest {
    /**
     * Seeded user signed in for every test; bidsOn also looks up stored bids by this phone.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        // The tests expect the starting prices and bid-free tenders described above, so the server
        // is reset before signIn fetches and stores the user's token.
        TestServer.get().reset();
        TestServer.signIn(PHONE);
    }

    @After
    public void tearDown() {
        // The server is one static instance shared by every test in this class loader, so it is
        // reset again on the way out.
        TestServer.get().reset();
    }

    /** Opens the tender and its bid popup the way right_now_tender does. */
    private static Dialog openBidPopup(int bidId, String minMoney) {
        // minMoney goes in as a string; the popup's minimum check uses it, which is why 2000 is
        // refused when it is "3000".
        Intent intent = new Intent().putExtra("bidId", bidId).putExtra("minMoney", minMoney).putExtra("title", "Tender");
        TenderDetailActivity activity = Robolectric.buildActivity(TenderDetailActivity.class, intent).setup().get();
        View button = activity.findViewById(R.id.sl_right_now_tender);
        // The bid button's wrapper becomes visible only later, so the click waits for it.
        TestServer.await(() -> button.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.right_now_tender).performClick();
        // The popup is taken as the latest dialog Robolectric recorded, so no other dialog may
        // open between the click and this line.
        return ShadowDialog.getLatestDialog();
    }

    /** The tenders of class 1, once their first page of 10 is listed. */
    private static SponsorSupportActivity openFeedTenders() {
        Intent intent = new Intent().putExtra("classId", 1).putExtra("classTitle", "Feed and Supplies");
        SponsorSupportActivity tenders = Robolectric.buildActivity(SponsorSupportActivity.class, intent).setup().get();
        RecyclerView list = tenders.findViewById(R.id.rv_sponsor_support);
        // The first page holds 10 rows; later tests count from this (11 after one more page, 10
        // again after clearing a search).
        TestServer.await(() -> list.getAdapter().getItemCount() == 10);
        return tenders;
    }

    private static String bid(Dialog popup, String amount) {
        // Clearing toasts first means the return value can only come from this bid, and null means
        // it raised no toast before the looper went idle.
        ShadowToast.reset();
        ((TextView) popup.findViewById(R.id.et_content)).setText(amount);
        popup.findViewById(R.id.commit).performClick();
        // Runs the work the click posted; a server reply can still come later, which is why
        // callers await after it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static int bidsOn(int tenderId) {
        int count = 0;
        // Takes a new snapshot on every call, so the count can be polled inside await.
        for (JsonElement bid : TestServer.bids(PHONE)) {
            count += bid.getAsJsonObject().get("tender_id").getAsInt() == tenderId ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aValidBidIsRecordedAndListedInMyBids() throws Exception {
        // Tender 129 starts at 1000 with no bids; 2000 is above that and a multiple of 1000, so it
        // passes the popup's checks and reaches the server.
        Dialog popup = openBidPopup(129, "1000");
        bid(popup, "2000");
        // Waits for the stored bid first, then for the toast; both come only after the io request
        // returns.
        TestServer.await(() -> bidsOn(129) == 1);
        TestServer.await(() -> "Bid submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(popup.isShowing());
        // The last entry in the user's bids is taken as the one just placed.
        JsonObject recorded = TestServer.bids(PHONE).get(TestServer.bids(PHONE).size() - 1).getAsJsonObject();
        assertEquals(2000, recorded.get("money").getAsInt());

        // A new my-bids screen fetches its own list, so it can show the bid stored above.
        MyBiddingActivity myBids = Robolectric.buildActivity(MyBiddingActivity.class).setup().get();
        MyBiddingAdapter list = (MyBiddingAdapter) ((RecyclerView) myBids.findViewById(R.id.rv_my_bidding)).getAdapter();
        TestServer.await(() -> !list.getItems().isEmpty());
        // The new bid is listed first, and getFirst holds its amount as the string "2000".
        assertEquals(Integer.valueOf(129), list.getItems().get(0).getId());
        assertEquals("2000", list.getItems().get(0).getFirst());
    }

    @Test
    public void aBidRowReusedForABidThatHasNotEndedShowsItsLaterStepsUnfinished() throws Exception {
        MyBiddingActivity myBids = Robolectric.buildActivity(MyBiddingActivity.class).setup().get();
        MyBiddingAdapter list = (MyBiddingAdapter) ((RecyclerView) myBids.findViewById(R.id.rv_my_bidding)).getAdapter();
        // The seeded user starts with four bids in this list.
        TestServer.await(() -> list.getItems().size() == 4);
        // Newest first: row 1 is the ended tender 127, item 3 tender 125 waiting for an additional bid.
        View row = rebind(myBids, R.id.rv_my_bidding, 1, 1);
        // The TextView is kept from the row bound to tender 127, so after the same row view is
        // bound to item 3 the assertion sees whether the old status text was cleared.
        TextView result = row.findViewById(R.id.bid_progress3_status);
        assertFalse(result.getText().toString().isEmpty());
        rebind(myBids, R.id.rv_my_bidding, 1, 3);
        assertEquals("", result.getText().toString());
        // Step 2 of a bid waiting for an additional bid shows the waiting_for_bid text.
        assertEquals(string(R.string.waiting_for_bid), ((TextView) row.findViewById(R.id.bid_progress2_status)).getText().toString());
    }

    @Test
    public void aLoadMoreOfTendersThatFailedIsAskedForAgain() throws Exception {
        SponsorSupportActivity tenders = openFeedTenders();
        SponsorSupportAdapter list = (SponsorSupportAdapter) ((RecyclerView) tenders.findViewById(R.id.rv_sponsor_support)).getAdapter();
        // Pulls up while the server address points at a closed port, waits for the network error
        // toast and for the layout to return to RefreshState.None, then pulls up again with the
        // server back.
        TestServer.loadMoreAfterAFailedOne(tenders.findViewById(R.id.list_refresh));
        // 11 rows means the second pull appended a page after the first 10; if the failed page
        // were not asked for again the count would stay at 10.
        TestServer.await(() -> list.getItems().size() == 11);
    }

    @Test
    public void anAmountBelowTheMinimumOrNotAMultipleOf1000IsRefused() throws Exception {
        Dialog popup = openBidPopup(128, "3000");
        // The three refusals follow the order of the checks: nothing typed, 2000 below the minimum
        // of 3000, and 3500 leaving 500 when divided by 1000.
        assertEquals(string(R.string.please_enter_bid_money), bid(popup, ""));
        assertEquals(string(R.string.bid_money_tip_text), bid(popup, "2000"));
        assertEquals(string(R.string.the_bid_amount_must_be_an_integer_multiple_of_1000), bid(popup, "3500"));
        // The pause lets any request that slipped through reach the server before the count is
        // checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bidsOn(128));
        assertTrue(popup.isShowing());
    }

    @Test
    public void aBidNotAboveTheCurrentPriceIsRefusedWithTheServersMessage() throws Exception {
        // 6000 is at least the 5000 minimum and a multiple of 1000, so it passes the popup's
        // checks; the server refuses it because tender 121 already stands at 6000 and a bid must
        // be higher.
        Dialog popup = openBidPopup(121, "5000");
        bid(popup, "6000");
        // The toast comes from the server reply, so the test waits for any toast after bid cleared
        // them.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The bid must be higher than the current price of ¥6000", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bidsOn(121));
        assertTrue(popup.isShowing());
    }

    @Test
    public void theRightIconOpensMyBidsAndABidOnATenderWithAnIdAbove127MarksItsRow() throws Exception {
        Intent intent = new Intent().putExtra("classId", 1).putExtra("classTitle", "Feed and Supplies");
        SponsorSupportActivity tenders = Robolectric.buildActivity(SponsorSupportActivity.class, intent).setup()
                .windowFocusChanged(true).get();
        TitleBar titleBar = tenders.getTitleBar();
        // The title bar's right view starts MyBiddingActivity.
        titleBar.getRightView().performClick();
        assertEquals(MyBiddingActivity.class.getName(), shadowOf(tenders).getNextStartedActivity().getComponent().getClassName());
        SponsorSupportAdapter list = (SponsorSupportAdapter) ((RecyclerView) tenders.findViewById(R.id.rv_sponsor_support)).getAdapter();
        TestServer.await(() -> list.getItems().size() == 10);
        int row = -1;
        for (int i = 0; i < list.getItems().size(); i++) {
            // Keeps the index of the last row with id 128; if none matched, row stays -1 and the
            // get below throws.
            row = list.getItems().get(i).getId() == 128 ? i : row;
        }
        SponsorSupportBean.ListDTO tender = list.getItems().get(row);
        assertEquals(0, tender.getIsBid());

        // 4000 clears the 3000 minimum and is a multiple of 1000; it is placed from a separate
        // detail screen while the list stays open.
        bid(openBidPopup(128, "3000"), "4000");
        // Polls the ListDTO captured before bidding, so the mark must reach that same object.
        TestServer.await(() -> tender.getIsBid() == 1);
        RecyclerView rows = tenders.findViewById(R.id.rv_sponsor_support);
        int position = row;
        rows.scrollToPosition(position);
        // A position only has a ViewHolder once it is laid out after the scroll, so the null check
        // sits inside the polled condition.
        TestServer.await(() -> rows.findViewHolderForAdapterPosition(position) != null
                && rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sl_already_bid).getVisibility() == View.VISIBLE);
        assertEquals(1, bidsOn(128));
    }

    @Test
    public void theSearchKeyListsOnlyTheClassesTendersWhoseTitleHoldsTheKeyword() throws Exception {
        SponsorSupportActivity tenders = openFeedTenders();
        SponsorSupportAdapter list = (SponsorSupportAdapter) ((RecyclerView) tenders.findViewById(R.id.rv_sponsor_support)).getAdapter();
        EditText keywords = tenders.findViewById(R.id.et_content);

        // The keyword is upper case while the titles are compared in lower case, so three tenders
        // must match regardless of case.
        keywords.setText("FEED");
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> list.getItems().size() == 3);
        for (SponsorSupportBean.ListDTO tender : list.getItems()) {
            assertTrue(tender.getTitle().toLowerCase().contains("feed"));
        }

        keywords.setText("no such tender");
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for both the emptied list and the adapter's state view, since the empty view may
        // be set after the items are cleared.
        TestServer.await(() -> list.getItems().isEmpty() && list.getStateView() != null);
        assertEquals(string(R.string.sponsor_support_empty_text),
                ((TextView) list.getStateView().findViewById(R.id.empty_view_text)).getText().toString());

        keywords.setText("");
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword brings back the full first page of 10.
        TestServer.await(() -> list.getItems().size() == 10);
    }

    @Test
    public void aClassOpensItsTendersWithIdAndTitle() throws Exception {
        SponsorSupportClassActivity classes = Robolectric.buildActivity(SponsorSupportClassActivity.class).setup().get();
        RecyclerView list = classes.findViewById(R.id.rv_sponsor_support_class);
        // Class list has three classes.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        Intent opened = tapRow(classes, R.id.rv_sponsor_support_class, 1, 0);
        assertEquals(SponsorSupportActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped class carries id 2 and its title into the tender list.
        assertEquals(2, opened.getIntExtra("classId", 0));
        assertEquals("Aquarium Equipment", opened.getStringExtra("classTitle"));
    }
}

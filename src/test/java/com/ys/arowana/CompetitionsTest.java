/*
 * Drives the competition screens in Robolectric against TestServer. Each test resets the server
 * and signs the seeded user in. It then opens an activity, directly or through open with a gameId
 * extra, and waits with TestServer.await until the list's adapter holds the expected items. It
 * then asserts on those items or taps a row. For a tap, tapRow returns the Intent of the screen
 * started, so the test can check the target class and its gameId. rebind reuses one laid-out row
 * for another item, to check that binding clears what the earlier item set.
 */
package com.ys.arowana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.ys.arowana.adapter.GameListAdapter;
import com.ys.arowana.bean.AuditionCompetitionListBean;
import com.ys.arowana.bean.MyFishDetailBean;
import com.ys.arowana.bean.ParticipationFishBean;
import com.ys.arowana.bean.VoteResultBean;
import com.ys.arowana.ui.activity.AuditionCompetitionActivity;
import com.ys.arowana.ui.activity.MyFishActivity;
import com.ys.arowana.ui.activity.MyFishDetailActivity;
import com.ys.arowana.ui.activity.MyRegisteredActivity;
import com.ys.arowana.ui.activity.ParticipationFishActivity;
import com.ys.arowana.ui.activity.VideoFullScreenActivity;
import com.ys.arowana.ui.activity.VoteResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Competitions, their fish, vote results, my registrations and my fish, against the
 * server stand-in. Seeded user 13800000001 has fish in games 1 (Spring Red Cup, ended) and 2.
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitionsTest {
    /**
     * The seeded user that every test signs in as.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        // The reset comes before signing in so that each test starts from the seed data, and
        // tearDown resets again so that no changes leak into the next class.
        TestServer.get().reset();
        TestServer.signIn(PHONE);
    }

    @After
    public void tearDown() {
        TestServer.get().reset();
    }

    /**
     * The gameId extra may be null, as MyFishDetailActivity is opened to list all of the user's
     * fish. setup() takes the activity through create, start and resume.
     */
    static <T extends Activity> T open(Class<T> type, String gameId) {
        Intent intent = new Intent().putExtra("gameId", gameId);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T> BaseQuickAdapter<T, ?> adapter(Activity activity, int listId) {
        // The cast is unchecked: the caller picks T, and a wrong T only fails when items are read.
        return (BaseQuickAdapter<T, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter();
    }

    static List<String> names(BaseQuickAdapter<AuditionCompetitionListBean, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (AuditionCompetitionListBean item : adapter.getItems()) {
            names.add(item.getName());
        }
        return names;
    }

    /** Taps the row at position once the list has laid it out and returns the screen it starts. */
    static Intent tapRow(Activity activity, int listId, int position, int childId) {
        RecyclerView list = activity.findViewById(listId);
        // A row exists only after the list has laid it out, which can happen after the data
        // arrives, so the test waits for the holder instead of reading it at once.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // Consumes the started intent, so consecutive taps each return their own. It is null if
        // the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Binds the row that shows position shown to the item at position item, as the list does when it reuses a row. */
    @SuppressWarnings("unchecked")
    static View rebind(Activity activity, int listId, int shown, int item) {
        RecyclerView list = activity.findViewById(listId);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(shown) != null);
        // Calling onBindViewHolder directly with another position makes the same views show that
        // item, as a reused row would, without any scrolling.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(shown);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(holder, item);
        return holder.itemView;
    }

    @Test
    public void aGroupWhoseReplyHasNoDataShowsNoCompetitionsOnEitherTab() throws Exception {
        AuditionCompetitionActivity activity = Robolectric.buildActivity(AuditionCompetitionActivity.class).setup().get();
        BaseQuickAdapter<AuditionCompetitionListBean, ?> games = adapter(activity, R.id.rv_game_list);
        // Five games fill the default group before the empty reply replaces them.
        TestServer.await(() -> games.getItems().size() == 5);
        // What the presenter hands on when the server answers a group with code 200 and no data.
        activity.getAuditionCompetitionListSuccess("{\"code\":200,\"msg\":\"ok\",\"data\":\"\"}");
        // The empty reply clears the list, and switching to the enrolled tab must not bring old
        // games back.
        assertTrue(games.getItems().isEmpty());
        activity.findViewById(R.id.tv_games_registered).performClick();
        assertTrue(games.getItems().isEmpty());
    }

    @Test
    public void classStripAndEnrolledTabNarrowTheCompetitions() throws Exception {
        AuditionCompetitionActivity activity = Robolectric.buildActivity(AuditionCompetitionActivity.class).setup().get();
        BaseQuickAdapter<AuditionCompetitionListBean, ?> games = adapter(activity, R.id.rv_game_list);
        TestServer.await(() -> games.getItems().size() == 5);
        // The class strip shows four classes.
        assertEquals(4, adapter(activity, R.id.rv_game_group).getItems().size());

        activity.findViewById(R.id.tv_games_registered).performClick();
        // The enrolled tab keeps only games 1 and 2, the ones holding the user's fish.
        assertEquals(List.of("Spring Red Cup", "Summer Red Open"), names(games));

        // The "Golden Arowana" class holds games 3 and 4, in neither of which the user has a fish.
        tapRow(activity, R.id.rv_game_group, 2, 0);
        // getAllItems holds the two games of the tapped class, while getItems is still filtered by
        // the enrolled tab. It therefore stays empty until the all tab is chosen.
        TestServer.await(() -> ((GameListAdapter) games).getAllItems().size() == 2);
        assertTrue(games.getItems().isEmpty());
        activity.findViewById(R.id.tv_games_all).performClick();
        assertEquals(List.of("Golden Classic", "Golden Finals"), names(games));
    }

    @Test
    public void anEndedCompetitionOpensItsVoteResultsAndAnotherItsFish() throws Exception {
        AuditionCompetitionActivity activity = Robolectric.buildActivity(AuditionCompetitionActivity.class).setup().get();
        TestServer.await(() -> adapter(activity, R.id.rv_game_list).getItems().size() == 5);

        // Row 0 is game 1, which has ended, so it opens vote results; row 1, game 2, opens its
        // fish instead.
        Intent votes = tapRow(activity, R.id.rv_game_list, 0, 0);
        assertEquals(VoteResultActivity.class.getName(), votes.getComponent().getClassName());
        assertEquals("1", votes.getStringExtra("gameId"));
        Intent fish = tapRow(activity, R.id.rv_game_list, 1, 0);
        assertEquals(ParticipationFishActivity.class.getName(), fish.getComponent().getClassName());
        assertEquals("2", fish.getStringExtra("gameId"));
        // A tap on the registered badge inside row 0 opens the user's fish for that game, not the
        // row's own target.
        Intent mine = tapRow(activity, R.id.rv_game_list, 0, R.id.sl_registered);
        assertEquals(MyFishDetailActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("1", mine.getStringExtra("gameId"));
    }

    @Test
    public void voteResultsRankTheGamesFishByScore() throws Exception {
        VoteResultActivity activity = open(VoteResultActivity.class, "1");
        BaseQuickAdapter<VoteResultBean.RankDTO, ?> rank = adapter(activity, R.id.rv_vote_result);
        // Game 1 ranks three fish; the first is R001, which advances, and the third has score
        // "40".
        TestServer.await(() -> rank.getItems().size() == 3);
        assertEquals("R001", rank.getItems().get(0).getNumber());
        assertTrue(rank.getItems().get(0).isUp());
        assertEquals("40", rank.getItems().get(2).getScore());
    }

    @Test
    public void aReusedRankRowShowsNoStarAndNoOwnerThatItsEntryLacks() throws Exception {
        VoteResultActivity activity = open(VoteResultActivity.class, "1");
        BaseQuickAdapter<VoteResultBean.RankDTO, ?> rank = adapter(activity, R.id.rv_vote_result);
        TestServer.await(() -> rank.getItems().size() == 3);
        // Row 0 shows an advancing fish with a star and an owner; entry 2 does not advance.
        View row = rebind(activity, R.id.rv_vote_result, 0, 0);
        // Entry 0 advances, so its star shows before the row is rebound.
        assertEquals(View.VISIBLE, row.findViewById(R.id.sl_zhui).getVisibility());
        // Clearing entry 2's owner means that a row which kept entry 0's name would fail the check
        // below.
        rank.getItems().get(2).setUserName("");
        rebind(activity, R.id.rv_vote_result, 0, 2);
        assertEquals(View.GONE, row.findViewById(R.id.sl_zhui).getVisibility());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_belong)).getText().toString());
    }

    @Test
    public void participationFishShowsTheGamesFishAndMarksTheUsersOwn() throws Exception {
        ParticipationFishActivity activity = open(ParticipationFishActivity.class, "2");
        BaseQuickAdapter<ParticipationFishBean, ?> fish = adapter(activity, R.id.rv_participation_fish);
        TestServer.await(() -> fish.getItems().size() == 2);
        // isMe is 1 for the user's own fish in game 2 and 0 for the other entry.
        assertEquals(1, fish.getItems().get(0).getIsMe());
        assertEquals(0, fish.getItems().get(1).getIsMe());
    }

    @Test
    public void myRegistrationsListOnlyEnrolledCompetitionsAndOpenTheirResults() throws Exception {
        MyRegisteredActivity activity = Robolectric.buildActivity(MyRegisteredActivity.class).setup().get();
        BaseQuickAdapter<AuditionCompetitionListBean, ?> games = adapter(activity, R.id.rv_game_list);
        TestServer.await(() -> !games.getItems().isEmpty());
        // Only the games where the user has a fish are listed here.
        assertEquals(List.of("Spring Red Cup", "Summer Red Open"), names(games));

        // Here game 2 opens vote results, whereas in the competition list the same game opened its
        // fish.
        Intent votes = tapRow(activity, R.id.rv_game_list, 1, 0);
        assertEquals(VoteResultActivity.class.getName(), votes.getComponent().getClassName());
        assertEquals("2", votes.getStringExtra("gameId"));
    }

    @Test
    public void myFishForOneGameListsOnlyThatGamesFishAndPlaysItsVideo() throws Exception {
        // Without a gameId, both of the user's fish are listed, one from each game.
        MyFishDetailActivity all = open(MyFishDetailActivity.class, null);
        TestServer.await(() -> adapter(all, R.id.rv_my_fish).getItems().size() == 2);

        // With gameId "1", only that game's fish remains.
        MyFishDetailActivity one = open(MyFishDetailActivity.class, "1");
        BaseQuickAdapter<MyFishDetailBean, ?> fish = adapter(one, R.id.rv_my_fish);
        TestServer.await(() -> fish.getItems().size() == 1);
        assertEquals("R001", fish.getItems().get(0).getNumber());
        assertEquals("Spring Red Cup", fish.getItems().get(0).getPlayName());

        // The video link builds the full-screen player's URL from the server base and the file
        // path.
        Intent video = tapRow(one, R.id.rv_my_fish, 0, R.id.tv_view_video);
        assertEquals(VideoFullScreenActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(TestServer.get().url() + "/files/fish1.mp4", video.getStringExtra("videoUrl"));
    }

    @Test
    public void myFishActivityOpensWithItsList() throws Exception {
        MyFishActivity activity = Robolectric.buildActivity(MyFishActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_my_fish);
        // Waits until the fourth row is laid out before counting the four items.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(3) != null);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}

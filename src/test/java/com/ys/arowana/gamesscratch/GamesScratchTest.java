package com.ys.arowana.gamesscratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ys.arowana.TestServer;
import com.ys.arowana.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Throwaway: prints what the screens show. */
@RunWith(RobolectricTestRunner.class)
public class GamesScratchTest {
    static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String s = v.getClass().getSimpleName();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) s += " '" + ((TextView) v).getText() + "'";
        out.append(indent).append(s).append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append("\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
    }
    static void show(Class<? extends Activity> c, Intent i) throws Exception {
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        for (int k = 0; k < 100; k++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); }
        StringBuilder out = new StringBuilder("==== " + c.getSimpleName() + "\n");
        dump(a.getWindow().getDecorView(), "", out);
        System.out.println(out);
    }
    @Test
    public void show() throws Exception {
        TestServer.get().reset();
        TestServer.signIn("13800000001");
        show(AuditionCompetitionActivity.class, new Intent());
        show(VoteResultActivity.class, new Intent().putExtra("gameId", "1"));
        show(ParticipationFishActivity.class, new Intent().putExtra("gameId", "1"));
        show(MyFishDetailActivity.class, new Intent());
        show(SponsorSupportClassActivity.class, new Intent());
        show(SponsorSupportActivity.class, new Intent().putExtra("classId", 1).putExtra("classTitle", "Feed"));
        show(TenderDetailActivity.class, new Intent().putExtra("bidId", 128).putExtra("minMoney", "3000").putExtra("title", "T128"));
        show(MyBiddingActivity.class, new Intent());
    }
}

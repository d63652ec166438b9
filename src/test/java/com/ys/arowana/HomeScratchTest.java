package com.ys.arowana;

import static com.ys.arowana.HomeTabTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ys.arowana.adapter.LatestNewsAdapter;
import com.ys.arowana.ui.activity.VideoFullScreenActivity;
import com.ys.arowana.ui.fragment.HomePageFragment;
import com.ys.arowana.databinding.FragmentHomepageBindingLargeImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeScratchTest {
    @Test
    public void video() throws Exception {
        TestServer.get();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoFullScreenActivity.class);
        i.putExtra("videoUrl", TestServer.get().url() + "/files/fish1.mp4");
        VideoFullScreenActivity a = Robolectric.buildActivity(VideoFullScreenActivity.class, i).setup().get();
        View v = a.findViewById(R.id.sgp_video);
        System.out.println("VIDEO " + v + " " + v.getClass());
        a.getTitleBar().getLeftView().performClick();
        System.out.println("finishing " + a.isFinishing());
    }

    @Test
    @Config(qualifiers = "large")
    public void large() throws Exception {
        TestServer.get().reset();
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        HomePageFragment f = new HomePageFragment(null);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        System.out.println("BINDING " + androidx.databinding.DataBindingUtil.getBinding(f.getView()).getClass());
        LatestNewsAdapter news = (LatestNewsAdapter) ((RecyclerView) f.getView().findViewById(R.id.latest_news_list)).getAdapter();
        waitUntil(() -> !news.getItems().isEmpty());
        System.out.println("NEWS " + news.getItems().size());
    }
}

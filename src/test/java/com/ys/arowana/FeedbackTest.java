/*
 * Submits feedback through FeedBackActivity in Robolectric and reads what TestServer stored for
 * the signed-in user. A test types text, may first feed chosen photos into the activity's private
 * result handler by reflection, and clicks commit. It then waits until the activity finishes, or
 * until a toast appears. The stored entry must hold the text and a comma-joined list of upload
 * URLs. If the upload fails, or the text is empty, nothing may be stored.
 */
package com.ys.arowana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.ys.arowana.ui.activity.FeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Feedback with and without photos against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * The seeded user whose stored feedback the tests read back.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        // The class has no tearDown, so resetting here keeps feedback from earlier tests out of
        // the counts.
        TestServer.get().reset();
        TestServer.signIn(PHONE);
    }

    @Test
    public void textAloneIsStored() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("The list does not refresh");
        activity.findViewById(R.id.commit).performClick();

        // A successful submit finishes the activity, so this wait ends once the server has stored
        // the entry.
        TestServer.await(activity::isFinishing);
        // feedback returns the user's stored entries as a JSON array; with a fresh server this
        // submit is entry 0.
        JsonObject stored = TestServer.feedback(PHONE).get(0).getAsJsonObject();
        assertEquals("The list does not refresh", stored.get("details").getAsString());
        // Without photos, images is stored as an empty string rather than being left out.
        assertEquals("", stored.get("images").getAsString());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoPhotosAreUploadedAndTheirUrlsStored() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(photo("first.png"));
        chosen.add(photo("second.png"));
        // What the picker's result callback runs with the chosen photos.
        Method picked = FeedBackActivity.class.getDeclaredMethod("analyticalSelectResults", ArrayList.class);
        // Lets the reflective call reach the handler even though it is not public.
        picked.setAccessible(true);
        picked.invoke(activity, chosen);
        ((EditText) activity.findViewById(R.id.et_content)).setText("Screenshots attached");
        activity.findViewById(R.id.commit).performClick();

        TestServer.await(activity::isFinishing);
        // The URLs come back comma-joined in the order the photos were picked.
        String[] urls = TestServer.feedback(PHONE).get(0).getAsJsonObject().get("images").getAsString().split(",");
        assertEquals(2, urls.length);
        // Each URL lies under the server's files path and ends with the picked file's name, so a
        // prefix may be added to the name.
        assertTrue(urls[0], urls[0].startsWith(TestServer.get().url() + "/files/") && urls[0].endsWith("first.png"));
        assertTrue(urls[1], urls[1].startsWith(TestServer.get().url() + "/files/") && urls[1].endsWith("second.png"));
    }

    @Test
    public void aPhotoUploadThatFailsTellsTheUser() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Method picked = FeedBackActivity.class.getDeclaredMethod("analyticalSelectResults", ArrayList.class);
        picked.setAccessible(true);
        picked.invoke(activity, new ArrayList<>(Collections.singletonList(photo("first.png"))));
        ((EditText) activity.findViewById(R.id.et_content)).setText("Screenshot attached");
        // With the server unreachable, the upload fails and the activity must show its failure
        // toast instead of finishing.
        TestServer.whileDown(() -> {
            activity.findViewById(R.id.commit).performClick();
            TestServer.await(() -> ShadowToast.showedToast(activity.getString(R.string.failed_to_commit_feedback)));
        });
        // A failed upload stores no feedback at all.
        assertEquals(0, TestServer.feedback(PHONE).size());
    }

    @Test
    public void emptyTextIsRefused() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Clicking with no text shows the hint toast and sends nothing.
        activity.findViewById(R.id.commit).performClick();

        assertEquals(activity.getString(R.string.feedback_input_content_hint), ShadowToast.getTextOfLatestToast());
        JsonArray stored = TestServer.feedback(PHONE);
        assertEquals(0, stored.size());
    }

    /** A picked image as PictureSelector reports it, backed by a small file. */
    static LocalMedia photo(String name) throws Exception {
        // Each photo is a real file in the app's cache directory, since the upload reads it from
        // disk.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A few fixed bytes, so that the file exists and is not empty.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = LocalMedia.create();
        // Path and real path both point at the same file.
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        return media;
    }
}

/*
 * Drives the two-step supplier verification screen, the player verification screen and the
 * supplier result screen, then reads what the server stored for the seeded user through
 * TestServer.user. Image picking runs each screen's private analyticalSelectResults by reflection
 * with one LocalMedia built by FeedbackTest.photo, the same call the picker result makes. Each
 * test resets the server and signs the user in; a submitted image comes back stored as a URL under
 * the server's /files/ path ending with the picked file's name. The failing-upload test submits
 * while the server address points at a closed port.
 */
package com.ys.arowana;

import static com.ys.arowana.FeedbackTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.ui.activity.PlayerAuthActivity;
import com.ys.arowana.ui.activity.SupplierAuthActivity;
import com.ys.arowana.ui.activity.SupplierAuthResultActivity;
import com.ys.arowana.ui.fragment.SupplierBaseInformationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** Supplier and player verification against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    /**
     * Seeded user, stored with no verification before each test.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        // Reset first so supplier_state and auth_state start from the seeded values before the
        // token is stored.
        TestServer.get().reset();
        TestServer.signIn(PHONE);
    }

    @Test
    public void completeSupplierSubmissionIsStored() throws Exception {
        SupplierAuthActivity activity = Robolectric.buildActivity(SupplierAuthActivity.class).setup().get();
        // Lets the pager attach its first fragment before fillBaseInformation looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        fillBaseInformation(activity, "110101198001010011");
        // The first click moves to step two, where the same button reads commit; the second click
        // submits.
        activity.findViewById(R.id.next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.commit), ((TextView) activity.findViewById(R.id.next_step)).getText().toString());
        activity.findViewById(R.id.next_step).performClick();

        // The screen finishes only after the submission succeeds.
        TestServer.await(activity::isFinishing);
        JsonObject user = TestServer.user(PHONE);
        // A stored submission sets supplier_state to 1; the refused and failed tests expect it
        // still at 0.
        assertEquals(1, user.get("supplier_state").getAsInt());
        JsonObject sent = user.getAsJsonObject("supplier_auth");
        assertEquals("Dan Zhou", sent.get("idcard_name").getAsString());
        assertEquals("110101198001010011", sent.get("idcard_number").getAsString());
        assertEquals("Zhou Fisheries", sent.get("enterprise_name").getAsString());
        // Uploaded images are stored as URLs under this prefix.
        String files = TestServer.get().url() + "/files/";
        assertTrue(sent.get("idcard_front").getAsString().startsWith(files) && sent.get("idcard_front").getAsString().endsWith("front.png"));
        assertTrue(sent.get("idcard_back").getAsString().startsWith(files) && sent.get("idcard_back").getAsString().endsWith("back.png"));
        assertTrue(sent.get("enterprise_image").getAsString().startsWith(files) && sent.get("enterprise_image").getAsString().endsWith("licence.png"));
        // Success toast from the server reply.
        assertEquals("Submitted, awaiting review", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadThatFailsTellsTheUserOnBothVerifications() throws Exception {
        SupplierAuthActivity supplier = Robolectric.buildActivity(SupplierAuthActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fillBaseInformation(supplier, "110101198001010011");
        // Step two is reached while the server is up, so only the final submit runs against the
        // closed port.
        supplier.findViewById(R.id.next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlayerAuthActivity player = Robolectric.buildActivity(PlayerAuthActivity.class).setup().get();
        ((EditText) player.findViewById(R.id.real_name)).setText("Dan Zhou");
        ((EditText) player.findViewById(R.id.idcrad_no)).setText("110101198001010011");
        // The player screen has its own analyticalSelectResults with the same signature.
        Method picked = PlayerAuthActivity.class.getDeclaredMethod("analyticalSelectResults", ArrayList.class, ImageView.class);
        pick(picked, player, player.findViewById(R.id.iv_idcard_positive), "front.png");
        pick(picked, player, player.findViewById(R.id.iv_idcard_reverse), "back.png");
        TestServer.whileDown(() -> {
            supplier.findViewById(R.id.next_step).performClick();
            // Each screen shows its own failure text; showedToast checks every toast shown,
            // because the player's toast follows the supplier's.
            TestServer.await(() -> ShadowToast.showedToast(supplier.getString(R.string.failed_to_supplier_auth)));
            player.findViewById(R.id.commit).performClick();
            TestServer.await(() -> ShadowToast.showedToast(player.getString(R.string.failed_to_player_auth)));
        });
        // Nothing reached the server, so supplier_state stays 0.
        assertEquals(0, TestServer.user(PHONE).get("supplier_state").getAsInt());
    }

    @Test
    public void submissionWithoutIdNumberIsRefused() throws Exception {
        SupplierAuthActivity activity = Robolectric.buildActivity(SupplierAuthActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Everything filled except the ID number.
        fillBaseInformation(activity, "");
        activity.findViewById(R.id.next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Refused on step one: the toast asks for the ID number and the button still reads
        // next_step.
        assertEquals(activity.getString(R.string.please_enter_idcard_no), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.next_step), ((TextView) activity.findViewById(R.id.next_step)).getText().toString());
        assertEquals(0, TestServer.user(PHONE).get("supplier_state").getAsInt());
    }

    @Test
    public void resultScreenShowsThePassedFieldsAndTheStoredState() {
        // With the stored status set to 2 the screen shows the not-passed text with its reason and
        // the button to verify again.
        SharedPreferencesManager.setValue("arowanasupplier_auth_status", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierAuthResultActivity.class)
                .putExtra("realName", "Carol Wang")
                .putExtra("idCardNo", "310101198505051111")
                .putExtra("companyName", "Golden Scale Feed Co.")
                .putExtra("authFailedReason", "The licence is expired");
        SupplierAuthResultActivity activity = Robolectric.buildActivity(SupplierAuthResultActivity.class, intent).setup().get();

        // The name label reads as the legal person's name.
        assertEquals(activity.getString(R.string.name_of_legal_person), text(activity, R.id.real_name_title));
        assertEquals("Carol Wang", text(activity, R.id.real_name));
        assertEquals("310101198505051111", text(activity, R.id.idcrad_no));
        assertEquals("Golden Scale Feed Co.", text(activity, R.id.name_of_company));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_company_info).getVisibility());
        // The result text is the_review_did_not_pass, a line break, failure_reason, then the
        // reason passed in the intent.
        assertEquals(activity.getString(R.string.the_review_did_not_pass) + "\n" + activity.getString(R.string.failure_reason)
                + "The licence is expired", text(activity, R.id.tv_authenticate_result));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sl_again_auth).getVisibility());

        // Commit starts the supplier screen again for a new submission.
        activity.findViewById(R.id.commit).performClick();
        assertEquals(SupplierAuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerSubmissionWithCompanyIsStored() throws Exception {
        PlayerAuthActivity activity = Robolectric.buildActivity(PlayerAuthActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.real_name)).setText("Dan Zhou");
        ((EditText) activity.findViewById(R.id.idcrad_no)).setText("110101198001010011");
        // Ticking is_company shows the company fields, which must be filled for the company
        // submission.
        activity.findViewById(R.id.is_company).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_company_info).getVisibility());
        ((EditText) activity.findViewById(R.id.name_of_company)).setText("Zhou Fisheries");
        Method picked = PlayerAuthActivity.class.getDeclaredMethod("analyticalSelectResults", ArrayList.class, ImageView.class);
        pick(picked, activity, activity.findViewById(R.id.iv_idcard_positive), "front.png");
        pick(picked, activity, activity.findViewById(R.id.iv_idcard_reverse), "back.png");
        pick(picked, activity, activity.findViewById(R.id.iv_business_license), "licence.png");
        activity.findViewById(R.id.commit).performClick();

        TestServer.await(activity::isFinishing);
        JsonObject user = TestServer.user(PHONE);
        assertEquals(1, user.get("auth_state").getAsInt());
        JsonObject sent = user.getAsJsonObject("player_auth");
        // The company submission is stored with type "2" and the company name and licence.
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("Zhou Fisheries", sent.get("enterprise_name").getAsString());
        assertTrue(sent.get("enterprise_image").getAsString().endsWith("licence.png"));
        // The ID front image was uploaded and stored too.
        assertFalse(sent.get("idcard_front").getAsString().isEmpty());
    }

    /** Fills step one as the user would; the three images go through the picker's result path. */
    private static void fillBaseInformation(SupplierAuthActivity activity, String idNumber) throws Exception {
        ((EditText) activity.findViewById(R.id.real_name)).setText("Dan Zhou");
        ((EditText) activity.findViewById(R.id.idcrad_no)).setText(idNumber);
        ((EditText) activity.findViewById(R.id.name_of_company)).setText("Zhou Fisheries");
        // The images belong to the step-one fragment in the pager, so the picker method is called
        // on it rather than on the activity.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.vp_supplier_auth);
        Method picked = SupplierBaseInformationFragment.class.getDeclaredMethod("analyticalSelectResults", ArrayList.class, ImageView.class);
        pick(picked, fragment, activity.findViewById(R.id.iv_idcard_positive), "front.png");
        pick(picked, fragment, activity.findViewById(R.id.iv_idcard_reverse), "back.png");
        pick(picked, fragment, activity.findViewById(R.id.iv_business_license), "licence.png");
    }

    /** Runs what the picker's result callback runs for this image view with one chosen file. */
    private static void pick(Method picked, Object screen, ImageView imageView, String name) throws Exception {
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(photo(name));
        // analyticalSelectResults is private, so reflection must make it accessible before
        // invoking it.
        picked.setAccessible(true);
        // Invoked with a one-item list, as if exactly one file were chosen for this image view.
        picked.invoke(screen, chosen, imageView);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

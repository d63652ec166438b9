package com.ys.arowana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.ui.activity.AboutUsActivity;
import com.ys.arowana.ui.activity.MainActivity;
import com.ys.arowana.ui.activity.SupplierAuthActivity;
import com.ys.arowana.ui.activity.SupplierAuthResultActivity;
import com.ys.arowana.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

/** The profile tab against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
    }

    @Test
    public void tabShowsTheSignedInUsersProfile() {
        TestServer.signIn("13800000002");
        MainActivity activity = openProfileTab();

        TextView username = activity.findViewById(R.id.username);
        TestServer.await(() -> "Bob Li".contentEquals(username.getText()));
        assertEquals(View.VISIBLE, username.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.supplier_certification_bg).getVisibility());
        // Loading the profile stores the phone and both auth statuses in preferences under these
        // keys; the seeded second user has supplier status 1 and player status 3.
        assertEquals("13800000002", SharedPreferencesManager.getValue("arowanauser_phone"));
        assertEquals(1, SharedPreferencesManager.getIntValue("arowanasupplier_auth_status"));
        assertEquals(3, SharedPreferencesManager.getIntValue("arowanaplayer_auth_status"));
        // Only the player label gets the certified colour here, so status 3 is shown as certified
        // and status 1 is not.
        int certified = activity.getResources().getColor(R.color.color_fbc00e);
        assertEquals(certified, ((TextView) activity.findViewById(R.id.tv_player_certification)).getCurrentTextColor());
        assertTrue(certified != ((TextView) activity.findViewById(R.id.tv_supplier_certification)).getCurrentTextColor());
    }

    @Test
    public void newNameIsSavedAndShown() {
        TestServer.signIn("13800000001");
        MainActivity activity = openProfileTab();
        TextView username = activity.findViewById(R.id.username);
        TestServer.await(() -> "Alice Chen".contentEquals(username.getText()));

        // Tapping the name opens an input dialog; the new name is only sent when its confirm
        // button is pressed.
        username.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("Alice Wu");
        dialog.findViewById(R.id.tv_confirm).performClick();

        TestServer.await(() -> "Alice Wu".contentEquals(username.getText()));
        assertEquals("Alice Wu", TestServer.user("13800000001").get("name").getAsString());
    }

    @Test
    public void chosenAvatarIsUploadedAndSaved() throws Exception {
        TestServer.signIn("13800000001");
        MainActivity activity = openProfileTab();
        activity.findViewById(R.id.user_avatar).performClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        // The album choice does not open a picker at once: after the looper runs, a permission
        // explanation dialog is shown first.
        findText((ViewGroup) choices.getWindow().getDecorView(), activity.getString(R.string.photo_album)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView permission = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        assertEquals(activity.getString(R.string.album_permission_title), permission.getText().toString());

        // What the picker's result callback runs with the chosen image.
        Fragment mine = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last attached fragment that is a MineFragment; mine stays null if there is
            // none and invoke would then throw.
            mine = fragment instanceof MineFragment ? fragment : mine;
        }
        // The private result handler is called directly with the chosen files, standing in for the
        // picker's result so no permission or picker UI is needed.
        Method picked = MineFragment.class.getDeclaredMethod("analyticalSelectResults", ArrayList.class);
        picked.setAccessible(true);
        picked.invoke(mine, new ArrayList<>(Collections.singletonList(FeedbackTest.photo("avatar.png"))));

        String files = TestServer.get().url() + "/files/";
        TestServer.await(() -> TestServer.user("13800000001").get("avatar").getAsString().endsWith("-avatar.png"));
        assertTrue(TestServer.user("13800000001").get("avatar").getAsString().startsWith(files));
    }

    @Test
    public void logoutClearsTheToken() {
        TestServer.signIn("13800000001");
        MainActivity activity = openProfileTab();
        // Position 7 of the common-function grid is the logout item, and position 3 is the
        // supplier item used below.
        clickFunction(activity, 7);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals("", SharedPreferencesManager.getToken());
        // The next screen is read from the application's shadow, so MainActivity is expected to be
        // started through the application context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void supplierItemOpensTheFormForStateZeroElseTheResult() {
        TestServer.signIn("13800000001");
        MainActivity activity = openProfileTab();
        // The supplier item's target depends on the stored auth status, so the test waits for the
        // profile to be stored before clicking.
        TestServer.await(() -> SharedPreferencesManager.getValue("arowanauser_phone").equals("13800000001"));
        clickFunction(activity, 3);
        assertEquals(SupplierAuthActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signing in the third user and opening a new MainActivity gives a profile with supplier
        // status 3, which leads to the result page instead of the form.
        TestServer.signIn("13800000003");
        activity = openProfileTab();
        TestServer.await(() -> SharedPreferencesManager.getIntValue("arowanasupplier_auth_status") == 3);
        clickFunction(activity, 3);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SupplierAuthResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Golden Scale Feed Co.", result.getStringExtra("companyName"));
        assertEquals("Carol Wang", result.getStringExtra("realName"));
    }

    @Test
    public void aboutUsShowsTheVersionInformation() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView icpNo = activity.findViewById(R.id.icp_no);
        TestServer.await(() -> icpNo.length() > 0);
        assertEquals("ICP record 00000000-1", icpNo.getText().toString());

        activity.findViewById(R.id.version_notes).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        TextView notes = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(TestServer.get().snapshot().getAsJsonObject("app_version").get("note").getAsString(), notes.getText().toString());
    }

    private static MainActivity openProfileTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String profile = activity.getString(R.string.main_tab_profile);
        ((View) findText((ViewGroup) activity.findViewById(R.id.main_navigation), profile).getParent()).performClick();
        // Running the main looper lets the tab switch and its fragment transaction finish before
        // the caller reads the tab's views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string and
     * null when none does; contentEquals compares the CharSequence without converting spans.
     */
    private static TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickFunction(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rv_common_function);
        // measure with 0 specs means unspecified size and layout gives fixed 1080 by 2000 bounds,
        // so the grid creates holders; without a layout findViewHolderForAdapterPosition returns
        // null and the click throws.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs posted work so that dialogs or started activities from the click exist when the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

}

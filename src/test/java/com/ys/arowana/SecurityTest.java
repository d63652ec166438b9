package com.ys.arowana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.ui.activity.ChangePhoneActivity;
import com.ys.arowana.ui.activity.MainActivity;
import com.ys.arowana.ui.activity.SecurityCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Changing the phone and deleting the account of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private static final String PHONE = "13800000001";
    private static final String NEW_PHONE = "13900000011";

    @Before
    public void signIn() {
        TestServer.signIn(PHONE);
        // The screens read the current phone from preferences, so it is stored here alongside the
        // sign-in.
        SharedPreferencesManager.setValue("arowanauser_phone", PHONE);
    }

    @After
    public void restoreTheSeededUsers() {
        TestServer.get().reset();
    }

    @Test
    public void changingThePhoneWithTheIssuedCodeUpdatesServerAndStoredPhone() throws Exception {
        ChangePhoneActivity screen = requestCode();
        ((EditText) screen.findViewById(R.id.verify_code)).setText(TestServer.issuedCode(NEW_PHONE));
        screen.findViewById(R.id.change).performClick();
        TestServer.await(screen::isFinishing);
        assertEquals(NEW_PHONE, SharedPreferencesManager.getValue("arowanauser_phone"));
        assertNotNull(TestServer.user(NEW_PHONE));
        assertNull(TestServer.user(PHONE));
    }

    @Test
    public void aWrongCodeLeavesServerAndStoredPhone() throws Exception {
        ChangePhoneActivity screen = requestCode();
        ((EditText) screen.findViewById(R.id.verify_code)).setText(TestServer.issuedCode(NEW_PHONE).equals("000000") ? "000001" : "000000");
        screen.findViewById(R.id.change).performClick();
        TestServer.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must keep the screen open and leave the user under the old phone with no
        // user made for the new one.
        assertFalse(screen.isFinishing());
        assertEquals(PHONE, SharedPreferencesManager.getValue("arowanauser_phone"));
        assertNotNull(TestServer.user(PHONE));
        assertNull(TestServer.user(NEW_PHONE));
    }

    @Test
    public void deletingTheAccountRemovesTheUserAndClearsTheToken() throws Exception {
        SecurityCenterActivity screen = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        // The stored phone is shown with its middle four digits masked, so 13800000001 becomes
        // 138****0001.
        assertEquals("138****0001", ((TextView) screen.findViewById(R.id.phone_number)).getText().toString());
        screen.findViewById(R.id.delete_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(screen::isFinishing);
        assertNull(TestServer.user(PHONE));
        assertTrue(SharedPreferencesManager.getToken().isEmpty());
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** Opens the change-phone screen and requests a code for the new number. */
    private static ChangePhoneActivity requestCode() {
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        screen.findViewById(R.id.send_code).performClick();
        // The first tap with an empty phone field only shows the enter-phone toast, checking that
        // no code is requested without a number.
        assertEquals(screen.getString(R.string.login_enter_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.phone)).setText(NEW_PHONE);
        TextView sendCode = screen.findViewById(R.id.send_code);
        sendCode.performClick();
        // The send button is disabled once the code request is made, which is awaited so callers
        // know a code has been issued.
        TestServer.await(() -> !sendCode.isEnabled());
        return screen;
    }
}

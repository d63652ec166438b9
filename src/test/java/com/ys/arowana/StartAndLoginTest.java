/*
 * Covers the welcome screen's first-start privacy popup and its stored first_install flag, the web
 * page screen given a URL or HTML text, the main tabs' login gate and the two back presses that
 * leave, and SMS login through the login screen, through LoginPresenter directly, and with the
 * server address pointing at a closed port. Login requests reply on an io thread, so those tests
 * poll with TestServer.await while the main looper runs. Unlike the other test classes, setUp
 * neither resets the server nor signs in; a test that needs a signed-in user calls signIn itself.
 */
package com.ys.arowana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.presenter.LoginPresenter;
import com.ys.arowana.ui.activity.CommonWebViewActivity;
import com.ys.arowana.ui.activity.LoginActivity;
import com.ys.arowana.ui.activity.MainActivity;
import com.ys.arowana.ui.activity.WelcomeActivity;
import com.ys.arowana.view.LoginView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Start, privacy consent, main tabs and SMS login; a presenter request to the server stand-in and back, also with the server down. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * Seeded user used for login and sign-in.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        // Starts the server on first use and points arowana.server at it again.
        TestServer.get();
    }

    @Test
    public void agreeingOpensMainAndLaterStartsSkipThePopup() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // On a first start the welcome screen shows the privacy popup.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.agree).performClick();
        // The default true is returned when nothing is stored, so this passes only if agreeing
        // wrote first_install as false.
        assertFalse(SharedPreferencesManager.getBooleanValue("first_install", true));
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The shown-dialog list holds every dialog of this test; a count of 1 means the second
        // start showed no popup.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // With the popup skipped, main is not started at once but after a delay.
        assertNull(shadowOf(later).getNextStartedActivity());
        // Advancing the main looper's clock 1500 ms runs the delayed start; any delay the welcome
        // screen uses must fit in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingGoesHomeAndTheNextStartAsksAgain() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup's user agreement link opens its page in the web view first.
        Spanned content = (Spanned) ((TextView) popup.findViewById(R.id.content)).getText();
        // The link's first clickable span is invoked directly, with the content view passed as the
        // clicked widget.
        content.getSpans(0, content.length(), ClickableSpan.class)[0].onClick(popup.findViewById(R.id.content));
        Intent page = shadowOf(first).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page screen gets the user_agreement string as its title.
        assertEquals(first.getString(R.string.user_agreement), page.getStringExtra("title"));

        popup.findViewById(R.id.disagree).performClick();
        Intent home = shadowOf(first).getNextStartedActivity();
        // Disagreeing starts the home screen and finishes, and the default true comes back because
        // first_install was never written.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(first.isFinishing());
        assertTrue(SharedPreferencesManager.getBooleanValue("first_install", true));

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Two dialogs shown in this test: the first popup and the one on the new start.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theWebViewShowsThePageOfAUrlOrTheGivenText() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("title", "Privacy Policy").putExtra("url", "http://app.example/agreement/2");
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().windowFocusChanged(true).get();
        // With a url extra the WebView loads that URL.
        assertEquals("http://app.example/agreement/2", shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
        // The title is searched for anywhere inside the title bar.
        assertNotNull(find(web.findViewById(R.id.title_bar), "Privacy Policy"));

        Intent text = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("isText", true).putExtra("content", "<p>Club rules</p>");
        web = Robolectric.buildActivity(CommonWebViewActivity.class, text).setup().get();
        assertEquals("<p>Club rules</p>", shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void newsAndProfileTabsNeedALogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab's text colour tells which tab is selected: color_537efd while home stays
        // selected, color_787882 once another tab takes over.
        TextView home = tab(main, R.string.main_tab_homepage);
        for (int tabText : new int[]{R.string.main_tab_news, R.string.main_tab_profile}) {
            ((View) tab(main, tabText).getParent()).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(main.getColor(R.color.color_537efd), home.getCurrentTextColor());
        }
        // signIn stores the token under arowanatoken, which the tab check reads without restarting
        // main.
        TestServer.signIn(PHONE);
        ((View) tab(main, R.string.main_tab_news).getParent()).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getColor(R.color.color_787882), home.getCurrentTextColor());
    }

    @Test
    public void backOnceShowsTheTipAndTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the exit tip; the second, made with no looper time
        // passing, finishes and goes home.
        main.onBackPressed();
        assertEquals(main.getString(R.string.main_exit_app_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void loginWithTheIssuedCodeStoresTheTokenAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().windowFocusChanged(true).get();
        ((CheckBox) login.findViewById(R.id.protocol_check)).setChecked(true);
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        TextView sendCode = login.findViewById(R.id.send_code);
        sendCode.performClick();
        // The button is disabled once the code request succeeds, and its text then ends with
        // resend_after after the count it shows.
        TestServer.await(() -> !sendCode.isEnabled());
        assertTrue(sendCode.getText().toString().endsWith(login.getString(R.string.resend_after)));

        ((EditText) login.findViewById(R.id.verify_code)).setText(TestServer.issuedCode(PHONE));
        login.findViewById(R.id.login).performClick();
        TestServer.await(login::isFinishing);
        assertFalse(SharedPreferencesManager.getToken().isEmpty());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags clear the task, so login and any screen under it are not left behind main.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void loginRefusesWithoutAgreementPhoneOrCodeAndShowsAWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View sendCode = login.findViewById(R.id.send_code);
        View loginButton = login.findViewById(R.id.login);
        sendCode.performClick();
        // Without the agreement ticked, both buttons stop at the same tip before anything else is
        // checked.
        assertEquals(login.getString(R.string.agree_protocol_tip), ShadowToast.getTextOfLatestToast());
        loginButton.performClick();
        assertEquals(login.getString(R.string.agree_protocol_tip), ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.protocol_check)).setChecked(true);
        sendCode.performClick();
        assertEquals(login.getString(R.string.login_enter_phone), ShadowToast.getTextOfLatestToast());
        // A phone outside the three seeded users, so the server issues it a code without any
        // earlier state.
        String phone = "13800000077";
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        loginButton.performClick();
        // With a phone but no code, login asks for the code; no code was issued, so nothing was
        // sent.
        assertEquals(login.getString(R.string.login_enter_verify_code), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.issuedCode(phone));

        sendCode.performClick();
        TestServer.await(() -> TestServer.issuedCode(phone) != null && !sendCode.isEnabled());
        ((EditText) login.findViewById(R.id.verify_code)).setText(TestServer.issuedCode(phone).equals("000000") ? "000001" : "000000");
        loginButton.performClick();
        // The server's own message is shown; the screen stays open and no token is stored.
        TestServer.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(SharedPreferencesManager.getToken().isEmpty());
    }

    @Test
    public void aPresenterRequestReachesTheServerAndTheOpenedReplyReachesTheView() throws Exception {
        List<String> replies = new ArrayList<>();
        // Records each callback's argument, or "failed", in order, so the reply count tells which
        // requests have returned.
        LoginPresenter presenter = new LoginPresenter(new LoginView() {
            public void loginSuccess(String data) { replies.add(data); }
            public void loginFailed() { replies.add("failed"); }
            public void getCodeSuccess(String data) { replies.add(data); }
            public void getCodeFailed() { replies.add("failed"); }
        });
        // getCode's reply is the first entry.
        presenter.getCode(RuntimeEnvironment.getApplication(), "{\"phone\":\"" + PHONE + "\"}");
        TestServer.await(() -> replies.size() == 1);
        String code = TestServer.issuedCode(PHONE);
        assertNotNull(code);
        // The login reply becomes the second entry.
        presenter.login(RuntimeEnvironment.getApplication(), "{\"phone\":\"" + PHONE + "\",\"code\":\"" + code + "\"}");
        TestServer.await(() -> replies.size() == 2);
        // The reply parses as a CommonResult whose data is itself a JSON string holding a
        // non-empty token.
        CommonResult reply = new Gson().fromJson(replies.get(1), CommonResult.class);
        assertEquals(200, reply.getCode());
        assertFalse(JsonParser.parseString(reply.getData()).getAsJsonObject().get("token").getAsString().isEmpty());
    }

    @Test
    public void withTheServerDownARequestShowsTheNetworkErrorAndItsFailureText() throws Exception {
        // whileDown points arowana.server at a loopback port that was bound and then closed, and
        // restores the address in finally even if an assertion inside fails.
        TestServer.whileDown(() -> {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((CheckBox) login.findViewById(R.id.protocol_check)).setChecked(true);
            ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
            login.findViewById(R.id.send_code).performClick();
            // Waits for the get-code failure text, then checks the network error was also shown
            // among the toasts, not only as the latest.
            TestServer.await(() -> login.getString(R.string.login_get_code_fail).equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(ShadowToast.showedToast(login.getString(com.ys.common.R.string.network_error)));
            // The button stays enabled, so the user can ask again.
            assertTrue(login.findViewById(R.id.send_code).isEnabled());
        });
    }

    /** The tab of the main navigation bar that shows this text. */
    private static TextView tab(MainActivity main, int text) {
        // Searches the whole navigation bar for the tab's text.
        return find(main.findViewById(R.id.main_navigation), main.getString(text));
    }

    private static TextView find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Searches each child in turn, depth first.
        if (view instanceof ViewGroup) {
            // The bar's own tabs come after the fragment container, so the last match is the tab.
            TextView found = null;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView inChild = find(((ViewGroup) view).getChildAt(i), text);
                // Later matches overwrite earlier ones, so the last one in child order wins; with
                // no match it returns null.
                found = inChild != null ? inChild : found;
            }
            return found;
        }
        return null;
    }

}

/*
 * Tests for signing in with a phone number and an SMS code against the local StubServer, which
 * makes a new six-digit code per request and exposes the last one. A correct code must reach the
 * main screen, store the API token and the IM account and log in to IM, after which a fresh launch
 * goes straight to the main screen. A wrong code must leave the user on sign-in with the server's
 * message, and a fourth code request triggers the picture check instead of a new SMS. Each test
 * starts its own server, and every activity is closed afterwards.
 */
package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.propertyconsultant.bean.UserConfig;
import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity;
import com.jalrarix.propertyconsultant.ui.activity.signin.SignInActivity;
import com.lanberen.nimlibrary.manager.UserManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

/** J2: sign in with phone + SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class SignInTest {
    private static final String PHONE = "13800000000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void codeSignsInToTheMainScreen_nextStartGoesStraightThere() {
        SignInFlow.signIn(server, PHONE);
        assertTrue(AppHost.texts().contains("Hi,李明"));
        assertFalse(UserConfig.readFgjToken().isEmpty());
        // The IM account is gw_ followed by the phone number, as it is called in the other tests.
        assertEquals("gw_13800000000", UserManager.getUserAccount().getFirst());
        AppHost.runUntil(() -> NIMClient.getStatus() == StatusCode.LOGINED, 5000);

        AppHost.closeAll();
        // Without going through the first-run notice and sign-in again, the stored sign-in must
        // take this launch straight to the main screen.
        AppHost.launch();
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity, 20000);
    }

    @Test
    public void wrongCodeStaysOnSignInWithTheServersMessage() {
        SignInFlow.toSignIn();
        SignInFlow.type(R.id.ed_ss_username, PHONE);
        String code = SignInFlow.requestCode(server, PHONE);
        // Picks a code that surely differs: 111111 if the server happened to make 000000,
        // otherwise 000000.
        SignInFlow.type(R.id.ed_ss_pwd, code.equals("000000") ? "111111" : "000000");
        AppHost.click(R.id.bt_ss_commit);
        AppHost.runUntil(() -> "验证码错误".equals(SignInFlow.lastToast()), 10000);
        // The extra half second gives any late navigation a chance to happen before asserting the
        // screen stayed put.
        AppHost.run(500);
        assertTrue(AppHost.top() instanceof SignInActivity);
        assertTrue(UserConfig.readId().isEmpty());
    }

    @Test
    public void fourthCodeOfTheDayNeedsThePictureCheck() {
        SignInFlow.toSignIn();
        SignInFlow.type(R.id.ed_ss_username, PHONE);
        for (int i = 0; i < 3; i++) {
            SignInFlow.requestCode(server, PHONE);
            // After each accepted request the button shows a 60-second countdown; idling the main
            // looper for 61 s lets it run out so the next tap is not ignored.
            assertEquals("60s后重新获取", ((TextView) AppHost.top().findViewById(R.id.btn_ss_code)).getText().toString());
            // the countdown runs out
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }
        String third = server.lastCode(PHONE);
        AppHost.click(R.id.btn_ss_code);
        AppHost.run(300);
        assertTrue(AppHost.screenName().endsWith("SignInActivity + VCodeFragment"));
        // The fourth tap opens VCodeFragment, and the unchanged last code shows no SMS was
        // requested.
        assertEquals(third, server.lastCode(PHONE));

        View vcode = AppHost.rootViews().get(AppHost.rootViews().size() - 1);
        // The picture check's code is read from its own text view and typed back as the user
        // would.
        String shown = ((TextView) vcode.findViewById(R.id.tv_vcode_code)).getText().toString();
        ((android.widget.EditText) vcode.findViewById(R.id.ed_vcode_input)).setText(shown);
        AppHost.click(R.id.tv_vcode_ok);
        // Passing the check must lead to a new SMS code, and the check's window must then be gone.
        AppHost.runUntil(() -> !third.equals(server.lastCode(PHONE)), 10000);
        assertFalse(AppHost.screenName().endsWith("VCodeFragment"));
        assertTrue(AppHost.top() instanceof SignInActivity);
    }
}

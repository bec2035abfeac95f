package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalrarix.propertyconsultant.bean.ConfigResponse;
import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.params.Params;
import com.jalrarix.propertyconsultant.ui.activity.SplashActivity;
import com.jalrarix.propertyconsultant.ui.activity.signin.SignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J1: the app starts from its launcher, through the first-run notice and the permissions, to sign in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        AppHost.allowPermissions = true;
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void firstLaunchGoesThroughTheNoticeToSignIn_secondLaunchSkipsIt() {
        AppHost.launch();
        AppHost.run(300);
        assertEquals("SplashActivity + TransparentDialogFragment", AppHost.screenName());

        AppHost.click(R.id.tv_transparent_agree);
        AppHost.runUntil(() -> AppHost.top() instanceof SignInActivity, 20000);
        assertNotNull(AppHost.top().findViewById(R.id.btn_ss_code));
        // common/config was read on the way
        assertTrue(Params.configResponse.getPage_url().getAgreement().endsWith("/page/agreement.html"));

        AppHost.closeAll();
        AppHost.launch();
        AppHost.run(300);
        assertEquals("SplashActivity", AppHost.screenName());
        AppHost.runUntil(() -> AppHost.top() instanceof SignInActivity, 20000);
    }

    @Test
    public void deniedPermissionClosesTheSplash() {
        AppHost.allowPermissions = false;
        Activity splash = AppHost.launch();
        AppHost.run(300);
        AppHost.click(R.id.tv_transparent_agree);
        AppHost.run(4000);
        assertTrue(splash.isFinishing() || splash.isDestroyed());
        assertFalse(AppHost.top() instanceof SignInActivity);
        assertFalse(AppHost.top() instanceof SplashActivity);
    }

    @Test
    public void aSplashClosedBeforeItsDelayOpensNothing() {
        ConfigResponse unread = new ConfigResponse();
        Params.configResponse = unread;
        AppHost.launch();
        AppHost.run(300);
        AppHost.click(R.id.tv_transparent_agree);
        // config read: the splash now waits out its minimum time before sign in
        AppHost.runUntil(() -> Params.configResponse != unread, 20000);
        AppHost.closeAll(); // the user leaves and the system clears the task
        AppHost.run(1500);
        assertEquals(null, AppHost.top());
    }
}

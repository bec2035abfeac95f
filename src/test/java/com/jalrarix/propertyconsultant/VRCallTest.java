/*
 * Tests how an incoming audio or video call from a customer's IM account reaches the consultant
 * signed in as gw_13800000000. NimServer.incomingCall plays the caller; the extension JSON it
 * carries feeds the call screen's caller and house texts. With the app in front the call opens
 * TelAVChatActivity, where accept and reject are tapped; after AppHost.closeAll the same call must
 * instead post notification 999 whose full-screen intent targets TelAVChatActivity. The tests also
 * check the call engine's event log, the chat id and extension handed to the screen, that the wake
 * lock taken for a ringing call lapses, and that a video call reaches an account with no identity.
 */
package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity;
import com.jalrarix.propertyconsultant.ui.activity.im.InComingAVChatActivity;
import com.jalrarix.propertyconsultant.ui.activity.im.NotificationActivity;
import com.jalrarix.propertyconsultant.ui.activity.im.TelAVChatActivity;
import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.stub.NimServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;

/** J10: a customer's VR viewing call reaches the signed-in consultant; accept then hang up, or reject; in the background it rings as a full-screen notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class VRCallTest {
    /**
     * The call's extension: the customer's nickname and a house card, both of which the call
     * screen is expected to show.
     */
    private static final String CALL = "{\"customer\":{\"customerNickname\":\"王先生\"},"
            + "\"cardInfo\":{\"houseId\":\"1\",\"type\":\"newhouse\",\"houseTitle\":\"西湖云庭 3室2厅\"}}";

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void theCallScreenShowsCallerAndHouse_acceptThenHangUp_orReject() throws Exception {
        StubServer server = SignInFlow.startServer();
        SignInFlow.signIn(server, "13800000000");

        NimServer.incomingCall("kh_15000000001", "gw_13800000000", AVChatType.AUDIO, CALL);
        AppHost.runUntil(() -> AppHost.top() instanceof TelAVChatActivity, 10000);
        assertTrue(AppHost.texts().contains("王先生"));
        assertTrue(AppHost.texts().contains("西湖云庭 3室2厅"));

        AppHost.click(R.id.nimav_btn_accept);
        AppHost.runUntil(() -> AppHost.texts().contains("通话中"), 5000);
        // during the call a tap on a notification of several messages leaves the call in front
        NimServer.deliver("kh_15000000001", "gw_13800000000", "在吗");
        NimServer.deliver("kh_15000000001", "gw_13800000000", "信号不好");
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)
                .putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, new ArrayList<>(NimServer.messages("gw_13800000000", "kh_15000000001")))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        AppHost.run(500);
        assertTrue(AppHost.screenName(), AppHost.top() instanceof TelAVChatActivity);
        // Once the call is accepted, the same reject button hangs it up.
        AppHost.click(R.id.nimav_btn_reject);
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity, 5000);
        // the engine reported the answered call
        String report = new String(Files.readAllBytes(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "nrtc/CycleEventReporter.log").toPath()), "UTF-8");
        assertTrue(report.contains("\"action\":\"accept\"") && report.contains("\"action\":\"hangup\""));

        // A second caller rejected straight away, without accepting, must also bring back the main
        // screen.
        NimServer.incomingCall("kh_15000000002", "gw_13800000000", AVChatType.AUDIO, CALL);
        AppHost.runUntil(() -> AppHost.top() instanceof TelAVChatActivity, 10000);
        AppHost.click(R.id.nimav_btn_reject);
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity, 5000);

        // with the app in the background the call comes as a full-screen notification
        AppHost.closeAll();
        NimServer.incomingCall("kh_15000000001", "gw_13800000000", AVChatType.AUDIO, CALL);
        AppHost.run(500);
        Notification call = Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(999);
        assertEquals("淘房用户王先生发起VR带看", Shadows.shadowOf(call).getContentTitle().toString());
        assertEquals(TelAVChatActivity.class.getName(),
                Shadows.shadowOf(call.fullScreenIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aLaterCallOpensWithItsOwnData_andTheWakeLockEnds() throws Exception {
        StubServer server = SignInFlow.startServer();
        SignInFlow.signIn(server, "13800000000");
        NimServer.incomingCall("kh_15000000001", "gw_13800000000", AVChatType.AUDIO, CALL);
        AppHost.runUntil(() -> AppHost.top() instanceof TelAVChatActivity, 10000);
        AppHost.click(R.id.nimav_btn_reject);
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity, 5000);

        // A second call differing only in its house title, to prove the screen reads the new
        // call's data and not the first one's.
        String second = CALL.replace("西湖云庭 3室2厅", "湖滨雅苑 4室2厅");
        long chatId = NimServer.incomingCall("kh_15000000002", "gw_13800000000", AVChatType.AUDIO, second);
        AppHost.runUntil(() -> AppHost.top() instanceof TelAVChatActivity, 10000);
        // The chat id from incomingCall and the raw extension JSON must reach the activity as
        // string extras chatId and extendMessage.
        assertEquals(String.valueOf(chatId), AppHost.top().getIntent().getStringExtra("chatId"));
        assertEquals(second, AppHost.top().getIntent().getStringExtra("extendMessage"));
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // Moving the clock on two minutes must end the wake lock taken for the ringing call, so
        // that lock has to be taken with a time limit of at most that long.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertFalse(lock.isHeld());
        AppHost.click(R.id.nimav_btn_reject);
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity, 5000);

        // in the background (full-screen notification) the lock ends too
        AppHost.closeAll();
        NimServer.incomingCall("kh_15000000001", "gw_13800000000", AVChatType.AUDIO, CALL);
        AppHost.run(500);
        lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertFalse(lock.isHeld());
    }

    @Test
    public void aVideoCallReachesTheConsultantWhoseImAccountHasNoIdentity() throws Exception {
        StubServer server = SignInFlow.startServer();
        SignInFlow.signIn(server, "13800000000");
        StubServer.ImAccount me = server.imAccounts().stream().filter(a -> a.accid.equals("gw_13800000000")).findFirst().get();
        // Re-registers the consultant's IM account with a null identity, leaving its extension
        // without one.
        NimServer.addAccount(me.accid, me.token, me.name, me.avatar, null);

        // A video call whose extension holds the customer's details but no house card; it must
        // open InComingAVChatActivity instead of TelAVChatActivity.
        NimServer.incomingCall("kh_15000000001", "gw_13800000000", AVChatType.VIDEO, "{\"customer\":{\"customerNickname\":\"王先生\","
                + "\"customerHeadImage\":\"\",\"customerIdentity\":\"customer\",\"customerAccid\":\"kh_15000000001\"}}");
        AppHost.runUntil(() -> AppHost.top() instanceof InComingAVChatActivity, 10000);
    }
}

/*
 * Signs a consultant in against the server from SignInFlow and checks the main screen. It covers
 * the workbench list and its tab badge, the My tab, the stops for an uncertified account, a
 * profile field the server sends as null, and sign-out once the server refuses the token. Views
 * are found on whatever activity AppHost has on top, and loads are waited for with runUntil or
 * fixed AppHost.run pauses. Two tests go past the views: one pushes a response straight into
 * WorkingViewModel's LiveData, and another starts the server on an edited copy of its data file.
 */
package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.bean.UserConfig;
import com.jalrarix.propertyconsultant.bean.WorkingResponse;
import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity;
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationActivtiy;
import com.jalrarix.propertyconsultant.ui.activity.signin.SignInActivity;
import com.jalrarix.propertyconsultant.ui.fragment.WorkingFragment;
import com.jalrarix.propertyconsultant.viewmodel.WorkingViewModel;
import com.lanberen.commonlibrary.network.other.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;
import stubserver.StubServer;

/** J3 main screen with its Workbench (J4) and My (J11) tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class IndexTest {
    /**
     * The test that needs other server data replaces this with a restarted server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /**
     * Workbench list on the top activity; null while another screen is in front.
     */
    private static RecyclerView list() {
        return AppHost.top().findViewById(R.id.rv_working);
    }

    /** The badge the main screen keeps on the workbench tab. */
    private static int tabBadge() {
        // The badge is a QBadgeView in the same parent as the tab's text; if none is there, the
        // test fails.
        ViewGroup box = (ViewGroup) AppHost.top().findViewById(R.id.tv_index_working).getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof QBadgeView) {
                return ((QBadgeView) box.getChildAt(i)).getBadgeNumber();
            }
        }
        throw new AssertionError("no badge on the workbench tab");
    }

    @Test
    public void workbenchListsNoticesAndMissedCalls_longPressRemovesACall() {
        SignInFlow.signIn(server, "13800000000");
        // 3 items, a notice and two missed calls; waiting for both the adapter count and the
        // laid-out children lets the row checks below find views.
        AppHost.runUntil(() -> list().getAdapter().getItemCount() == 3 && list().getChildCount() == 3, 10000);
        // The tab badge counts the same 3 items.
        assertEquals(3, tabBadge());
        List<String> texts = AppHost.texts();
        assertTrue(texts.contains("您有新的客户咨询，请及时回复。"));
        // The newer call, ending in 3, is listed before the older one.
        assertTrue(texts.indexOf("15000000003") < texts.indexOf("15000000002"));

        // Row 0 is the notice, so row 1 is the newest call; clicking it opens the dialer with that
        // number rather than placing the call.
        View newest = list().getChildAt(1);
        newest.performClick();
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:15000000003", dial.getAction() + " " + dial.getDataString());
        // A long press asks for confirmation; after 300 ms for the dialog, clicking 是 removes the
        // call and the list drops to 2.
        newest.performLongClick();
        AppHost.run(300);
        SignInFlow.clickText("是");
        AppHost.runUntil(() -> list().getAdapter().getItemCount() == 2, 5000);
        // The extra 500 ms lets the list redraw before its texts are read.
        AppHost.run(500);
        assertTrue(AppHost.texts().contains("15000000002"));
        assertFalse(AppHost.texts().contains("15000000003"));

        // the server forgot it too: showing the tab again reloads the list
        AppHost.click(R.id.tv_index_my);
        AppHost.click(R.id.tv_index_working);
        AppHost.run(1500);
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void workbenchAnswerWithoutANoticeBlockIsShown() {
        SignInFlow.signIn(server, "13800000000");
        AppHost.runUntil(() -> list().getAdapter().getItemCount() == 3, 10000);
        // Finds the WorkingFragment among the activity's fragments so the value goes to that
        // fragment's own ViewModel, not a new one.
        Fragment working = null;
        for (Fragment f : ((IndexActivity) AppHost.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkingFragment) {
                working = f;
            }
        }
        // A response with an empty banner list and nothing else set; the list then has to show 0
        // items.
        WorkingResponse noNotice = new WorkingResponse();
        noNotice.setBanner(new ArrayList<>());
        ((MutableLiveData<Resource<WorkingResponse>>) ViewModelProviders.of(working).get(WorkingViewModel.class)
                .getWorkingResponse()).setValue(Resource.Companion.sucess(noNotice));
        // 300 ms for the observer to apply the pushed value.
        AppHost.run(300);
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void aProfileFieldNeverFilledInIsStoredEmpty() throws Exception {
        // the server answers the consultant's WeChat number, never filled in, as null
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        Path unfilled = Files.createTempFile("data", ".json");
        // The replace needs that exact text; the copy keeps every other field, such as the long
        // phone number checked below.
        Files.write(unfilled, data.replace("\"wxnumber\": \"liming_hz\"", "\"wxnumber\": null").getBytes(StandardCharsets.UTF_8));
        // Cleared in finally so only this startServer reads the copy.
        System.setProperty("stub.data", unfilled.toString());
        try {
            server = SignInFlow.startServer();
        } finally {
            System.clearProperty("stub.data");
        }
        SignInFlow.signIn(server, "13800000000");
        AppHost.run(1000);
        // The null from the server is stored as an empty string.
        assertEquals("", UserConfig.readWxNumber());
        assertEquals("4008001000", UserConfig.readTcLongTel());
        // the next start reads the profile again and stays signed in
        AppHost.closeAll();
        // Restarting the app has to reach the main screen within 20 s, so reading a profile with
        // the null field does not sign the consultant out.
        AppHost.launch();
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity, 20000);
    }

    @Test
    public void myTabShowsTheSignedInConsultant() {
        SignInFlow.signIn(server, "13800000000");
        AppHost.click(R.id.tv_index_my);
        AppHost.run(300);
        List<String> texts = AppHost.texts();
        // The consultant's name, property and certification status from the profile.
        assertTrue(texts.contains("李明"));
        assertTrue(texts.contains("西湖云庭"));
        assertTrue(texts.contains("已认证"));
    }

    @Test
    public void uncertifiedConsultantIsStoppedAtTheShortcuts() {
        // This number signs in as a consultant without certification.
        SignInFlow.signIn(server, "13900000000");
        AppHost.run(500);
        // The business-card shortcut shows a toast and then opens certification instead.
        AppHost.click(R.id.layout_bussinesscard);
        assertEquals("请先完成认证", SignInFlow.lastToast());
        // certification opens; leaving it asks first
        AppHost.runUntil(() -> AppHost.top() instanceof CertificationActivtiy, 5000);
        // Back on the certification screen asks for confirmation; 确定 returns to the main screen.
        AppHost.top().onBackPressed();
        AppHost.run(300);
        SignInFlow.clickText("确定");
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity, 5000);
        AppHost.click(R.id.tv_index_my);
        // My shows the uncertified status and no property.
        assertTrue(AppHost.texts().contains("未认证"));
        assertTrue(AppHost.texts().contains("暂无所属楼盘"));
        // settings → edit profile asks for the certification too
        AppHost.click(R.id.layout_mysetting);
        AppHost.click(R.id.tv_setting_userinfo);
        assertEquals("请先完成认证", SignInFlow.lastToast());
        AppHost.runUntil(() -> AppHost.top() instanceof CertificationActivtiy, 5000);
    }

    @Test
    public void expiredTokenSignsOutBackToSignIn() {
        SignInFlow.signIn(server, "13800000000");
        // The server now refuses the tokens it issued, so the next request has to sign out.
        server.expireTokens();
        // showing the workbench again asks the server
        AppHost.click(R.id.tv_index_my);
        AppHost.click(R.id.tv_index_working);
        AppHost.runUntil(() -> AppHost.top() instanceof SignInActivity, 10000);
        // Signing out clears the stored consultant id.
        assertTrue(UserConfig.readId().isEmpty());
    }
}

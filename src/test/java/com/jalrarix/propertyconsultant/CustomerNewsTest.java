/*
 * Exercises the customer tab, the notice list and the handling of opened pushes, against a stub
 * server. Small helpers reach into the view tree: find does a depth-first search for the first
 * RecyclerView under a view, customers applies it to the customer tab's root, and workbenchBadge
 * reads the count of the QBadgeView placed beside the workbench tab. openPush sends the broadcast
 * a push SDK emits when the user opens a notification. One test posts a second page of notices
 * straight into NewsViewModel's LiveData to check how time headers are recomputed.
 */
package com.jalrarix.propertyconsultant;

import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.bean.NewsResponse;

import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity;
import com.jalrarix.propertyconsultant.ui.activity.NewsActivity;
import com.jalrarix.propertyconsultant.ui.activity.customer.CustomerDetailActivity;
import com.jalrarix.propertyconsultant.ui.activity.customer.CustomerEditActivity;
import com.jalrarix.propertyconsultant.viewmodel.NewsViewModel;
import com.lanberen.commonlibrary.network.other.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;
import stubserver.StubServer;

/** J6 customers (list, search, detail, edit), J5 notices and J18 push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class CustomerNewsTest {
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
     * Searches depth first, visiting children in index order. It returns the first RecyclerView
     * met, the view itself included, or null when the subtree holds none.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static RecyclerView customers() {
        return find(AppHost.top().findViewById(R.id.layout_customer_root));
    }

    /**
     * The badge is attached as a sibling of the tab label, so the label's parent is scanned. A
     * badge showing nothing returns 0, but a missing badge view fails the test.
     */
    private static int workbenchBadge() {
        ViewGroup box = (ViewGroup) AppHost.top().findViewById(R.id.tv_index_working).getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof QBadgeView) {
                return ((QBadgeView) box.getChildAt(i)).getBadgeNumber();
            }
        }
        throw new AssertionError("no badge on the workbench tab");
    }

    @Test
    public void customersTabListsSearchesAndEditShowsInDetailAndList() {
        SignInFlow.signIn(server, "13800000000");
        AppHost.click(R.id.tv_index_customer);
        // The stub has three customers. The order check below relies on texts listing labels in
        // view-tree order.
        AppHost.runUntil(() -> customers().getChildCount() == 3, 10000);
        List<String> texts = AppHost.texts();
        assertTrue(texts.indexOf("陈女士") < texts.indexOf("王女士-三房"));

        SignInFlow.type(R.id.ed_customer_search, "王");
        // The search filters the adapter, so its item count is awaited rather than the visible
        // children. The extra run lets the remaining row rebind before its texts are read.
        AppHost.runUntil(() -> customers().getAdapter().getItemCount() == 1, 5000);
        AppHost.run(300);
        assertTrue(AppHost.texts().contains("王女士-三房"));
        assertFalse(AppHost.texts().contains("陈女士"));

        customers().getChildAt(0).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof CustomerDetailActivity
                && AppHost.texts().contains("15000000001"), 10000);
        texts = AppHost.texts();
        assertTrue(texts.contains("首次置业,改善"));
        assertTrue(texts.contains("200-350"));
        assertTrue(texts.contains("90-140"));
        ArrayList<View> call = new ArrayList<>();
        AppHost.top().getWindow().getDecorView().findViewsWithText(call, "打电话", View.FIND_VIEWS_WITH_TEXT);
        ((View) call.get(0).getParent()).performClick();
        // getNextStartedActivity also removes the intent, so later checks of started activities do
        // not see it.
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:15000000001", dial.getAction() + " " + dial.getDataString());

        AppHost.click(R.id.tv_nav_right);
        AppHost.runUntil(() -> AppHost.top() instanceof CustomerEditActivity, 5000);
        // Lets the edit form finish filling its fields before the name is replaced.
        AppHost.run(600);
        ((EditText) AppHost.top().findViewById(R.id.ed_customeredit_name)).setText("王女士-改善");
        // Each tap selects an option by its label. The detail below then shows 投资 appended to the
        // earlier purposes, 两房 as the room choice, and the price range unchanged.
        SignInFlow.clickText("投资");
        SignInFlow.clickText("不限");
        SignInFlow.clickText("两房");
        AppHost.click(R.id.tv_addcustomer_commit);
        AppHost.runUntil(() -> AppHost.top() instanceof CustomerDetailActivity, 10000);
        assertEquals("修改成功", SignInFlow.lastToast());
        AppHost.run(300);
        texts = AppHost.texts();
        assertTrue(texts.contains("王女士-改善"));
        assertTrue(texts.contains("首次置业,改善,投资"));
        assertTrue(texts.contains("两房"));
        assertTrue(texts.contains("200-350"));

        AppHost.click(R.id.ib_nav_left);
        // Waiting for the main screen's list to show the new name proves that the list reloads
        // after the edit.
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity && AppHost.texts().contains("王女士-改善"), 10000);
    }

    @Test
    public void noticeRowOpensNoticesAndTheBadgeStaysCleared() {
        SignInFlow.signIn(server, "13800000000");
        // Waits for the three unread notices the stub starts with.
        AppHost.runUntil(() -> workbenchBadge() == 3, 10000);
        ((RecyclerView) AppHost.top().findViewById(R.id.rv_working)).getChildAt(0).performClick();
        String oldest = "欢迎加入置业顾问工作台，完成认证即可解锁全部功能。";
        AppHost.runUntil(() -> AppHost.top() instanceof NewsActivity && AppHost.texts().contains(oldest), 10000);
        // oldest first (the workbench below also shows the newest one)
        List<String> texts = AppHost.texts();
        // lastIndexOf takes the copy of the newest message inside the notice list rather than the
        // workbench's copy.
        assertTrue(texts.indexOf(oldest) < texts.lastIndexOf("您有新的客户咨询，请及时回复。"));

        // back on the workbench it reloads: the server has them read
        AppHost.click(R.id.ib_nav_left);
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity, 5000);
        // The reload after returning is asynchronous, so 1.5 s passes before the badge is expected
        // to read 0.
        AppHost.run(1500);
        assertEquals(0, workbenchBadge());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOlderPageOfNoticesRedrawsTheTimeHeaders() {
        SignInFlow.signIn(server, "13800000000");
        AppHost.runUntil(() -> workbenchBadge() == 3, 10000);
        ((RecyclerView) AppHost.top().findViewById(R.id.rv_working)).getChildAt(0).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof NewsActivity
                && ((RecyclerView) AppHost.top().findViewById(R.id.rv_rv)).getAdapter().getItemCount() == 3, 10000);
        // the next page answers one notice 2 minutes older than the oldest shown (1717205400000)
        NewsResponse.ListBean older = new NewsResponse.ListBean();
        older.setContent("较早的消息");
        // 1717205400000 − 2 × 60 × 1000 = 1717205280000 ms, which is two minutes before the oldest
        // notice shown.
        older.setCreate_time(1717205400000L - 2 * 60 * 1000);
        NewsResponse page2 = new NewsResponse();
        page2.setList(new ArrayList<>(Collections.singletonList(older)));
        NewsActivity news = (NewsActivity) AppHost.top();
        ((MutableLiveData<Resource<NewsResponse>>) ViewModelProviders.of(news).get(NewsViewModel.class)
                .getNewsResponse()).setValue(Resource.Companion.sucess(page2));
        AppHost.run(500);
        // the older one heads the group now: the former oldest shows no time of its own
        RecyclerView rv = news.findViewById(R.id.rv_rv);
        // Position 0, the injected older notice, shows its time. Position 1, the former oldest,
        // now hides tv_time because it falls in the same group.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void openedPushGoesByType_notices_webPage_mainScreen() {
        SignInFlow.signIn(server, "13800000000");
        // The type field picks the target: "2" opens the notices, "4" opens the web screen with
        // the given url, and "1" opens the main screen.
        openPush("{\"type\":\"2\"}");
        AppHost.runUntil(() -> AppHost.top() instanceof NewsActivity
                && AppHost.texts().contains("端午节营销海报已上线，快去分享给您的客户吧！"), 10000);
        openPush("{\"type\":\"4\",\"url\":\"http://api.example/page/help.html\"}");
        AppHost.runUntil(() -> AppHost.top() instanceof MyX5WebActivity, 10000);
        assertEquals("http://api.example/page/help.html", AppHost.top().getIntent().getStringExtra("url"));
        openPush("{\"type\":\"1\"}");
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity, 10000);
    }

    /** A notification of JPush's, opened by the user, as its SDK broadcasts it. */
    private static void openPush(String extra) {
        // Setting the category and package to the app's own name confines delivery to the app. The
        // EXTRA key carries the JSON that selects the target.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", extra));
    }
}

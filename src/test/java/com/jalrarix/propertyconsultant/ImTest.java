/*
 * Drives the signed-in app through its Messages tab and chat screen under Robolectric, with
 * NimServer acting as the customer's side of each conversation. NimServer.deliver puts a customer
 * message in, and NimServer.messages reads back what reached the customer. Each test starts from a
 * reset NimServer and a new server from SignInFlow. Most tests go through openChats to sign in
 * with one message waiting, then click views and wait with AppHost.runUntil until the expected
 * rows show. Assertions check both the views, read through the small row helpers, and the
 * customer's copy of the conversation.
 */
package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.params.Params;
import com.jalrarix.propertyconsultant.ui.activity.SplashActivity;
import com.jalrarix.propertyconsultant.ui.activity.customer.CustomerDetailActivity;
import com.jalrarix.propertyconsultant.ui.activity.im.NimConversationActivity;
import com.jalrarix.propertyconsultant.ui.activity.im.NimHistoryActivity;
import com.lanberen.imagelibrary.album.AlbumActivity;
import com.lanberen.imagelibrary.camera.CameraActivity;
import com.lanberen.imagelibrary.camera.CameraPreviewActivity;
import com.lanberen.imagelibrary.commonutils.ImageFiles;
import com.lanberen.nimlibrary.extension.HouseAttachment;
import com.lanberen.nimlibrary.ui.activity.AutoReplyEditActivity;
import com.lanberen.nimlibrary.ui.activity.AutoReplyListActivity;
import com.tortavel.params.NimInitParams;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.stub.NimServer;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;
import stubserver.StubServer;

/** J7 Messages tab and J8 conversation, with the customer on the other side through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class ImTest {
    /**
     * Account ids for the two sides of every conversation: ME signs in with 13800000000, and
     * CUSTOMER is the one whose message openChats waits for.
     */
    private static final String ME = "gw_13800000000";
    private static final String CUSTOMER = "kh_15000000001";
    /**
     * Tests that need other server data or a restart replace this, so it always holds the server
     * that later calls should use.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Clears what NimServer held from the previous test, so each chat list starts with only
        // the messages that test delivers.
        NimServer.reset();
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /**
     * Looks the list up on whichever activity is on top at call time, so it returns null while
     * another screen is in front; callers use it inside runUntil conditions.
     */
    private static RecyclerView list(int id) {
        return AppHost.top().findViewById(id);
    }

    /** Signs in with one message of the customer waiting, and opens the Messages tab. */
    private void openChats() {
        // Delivered before sign-in, so the chat list has to show it on its first load rather than
        // through a live update.
        NimServer.deliver(CUSTOMER, ME, "请问还有三房吗");
        SignInFlow.signIn(server, "13800000000");
        AppHost.click(R.id.tv_index_message);
        // Waits up to 10 s for exactly one row named with the customer's remark name, not the
        // account id; the null check covers the time before the Messages tab is on top.
        AppHost.runUntil(() -> list(R.id.rv_nimchatlist) != null && list(R.id.rv_nimchatlist).getChildCount() == 1
                && "王女士-三房".contentEquals(nameOf(list(R.id.rv_nimchatlist).getChildAt(0))), 10000);
    }

    private static CharSequence nameOf(View row) {
        return ((TextView) row.findViewById(R.id.tv_adapter_conversationlist_name)).getText();
    }

    /**
     * Reads the unread count from the QBadgeView in the same parent as the row's avatar; a row
     * with no badge fails the test with an AssertionError instead of returning 0.
     */
    private static int unread(View row) {
        ViewGroup box = (ViewGroup) row.findViewById(R.id.iv_adapter_conversationlist).getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof QBadgeView) {
                return ((QBadgeView) box.getChildAt(i)).getBadgeNumber();
            }
        }
        throw new AssertionError("no badge on the row");
    }

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.tv_adapter_conversationlist_content)).getText().toString();
    }

    @Test
    public void incomingMessagesShowWithRemarkNameAndUnreadCount_longPressDeletes() throws Exception {
        // the server pages by 3, so the 4 call records come in two pages
        Path data = Files.createTempFile("data", ".json");
        // Copies the server's data file with the page size changed from 10 to 3; the replace needs
        // that exact text, and if the text is absent the copy keeps the old size and the row
        // counts below fail.
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)
                .replace("\"page_size\": 10", "\"page_size\": 3").getBytes(StandardCharsets.UTF_8));
        // The property points startServer at the copy; clearing it in finally keeps later servers
        // on the default data even if startup throws.
        System.setProperty("stub.data", data.toString());
        try {
            // Replaces the server started in setUp, so sign-in inside openChats talks to the one
            // with the smaller pages.
            server = SignInFlow.startServer();
        } finally {
            System.clearProperty("stub.data");
        }
        openChats();
        RecyclerView chats = list(R.id.rv_nimchatlist);
        // One delivered message gives a badge of 1; a second delivery has to raise it to 2 and
        // become the row's preview text.
        assertEquals(1, unread(chats.getChildAt(0)));
        NimServer.deliver(CUSTOMER, ME, "什么时候能看房");
        AppHost.runUntil(() -> unread(chats.getChildAt(0)) == 2, 5000);
        assertEquals("什么时候能看房", content(chats.getChildAt(0)));

        // A long press deletes the conversation; once the adapter holds no items, the empty-list
        // layout has to be shown.
        chats.getChildAt(0).performLongClick();
        AppHost.runUntil(() -> chats.getAdapter().getItemCount() == 0, 5000);
        assertTrue(AppHost.top().findViewById(R.id.layout_chatlist_empty).isShown());
        // a customer who first writes after sign-in shows with the remark name too
        NimServer.deliver("kh_15000000002", ME, "投资回报怎么样");
        // Waits for one row named with the second customer's remark name, so remark names are also
        // looked up for sessions created after the list has loaded.
        AppHost.runUntil(() -> chats.getChildCount() == 1 && "赵先生-投资".contentEquals(nameOf(chats.getChildAt(0))), 5000);

        // the call records: newest first; a row opens the customer
        AppHost.click(R.id.layout_message_tel);
        ViewGroup swipy = AppHost.top().findViewById(R.id.swipy_tel);
        // Takes the refresh layout's last child as the list of call records.
        RecyclerView calls = (RecyclerView) swipy.getChildAt(swipy.getChildCount() - 1);
        // 3 rows is the first page at the reduced page size of 3.
        AppHost.runUntil(() -> swipy.isShown() && calls.getChildCount() == 3, 10000);
        // the tab's own reload of the first page has answered (its next page is 2) before the pull
        androidx.fragment.app.Fragment tel = null;
        // The call-records fragment is a child fragment tagged telfragment inside one of the
        // activity's fragments, so each top-level fragment's child manager is searched; if none
        // has it, tel stays null and the reflection below throws.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) AppHost.top()).getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("telfragment") != null) {
                tel = f.getChildFragmentManager().findFragmentByTag("telfragment");
            }
        }
        Field page = tel.getClass().getDeclaredField("page");
        page.setAccessible(true);
        Object telFragment = tel;
        // Polls the fragment's private page counter through reflection until it is 2, meaning page
        // 1 has been taken in, so the pull below asks for page 2 instead of racing the first load.
        AppHost.runUntil(() -> { try { return page.getInt(telFragment) == 2; } catch (IllegalAccessException e) { throw new AssertionError(e); } }, 10000);
        // Calls the layout's private listener directly with BOTTOM, the same callback a pull up
        // from the list's bottom fires, to load the next page.
        Field pull = SwipyRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) pull.get(swipy)).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // 4 rows: the 3 from page 1 plus the single record on page 2.
        AppHost.runUntil(() -> calls.getChildCount() == 4, 10000);
        // Checks the newest-first order by where two customers' names fall in the screen's texts.
        assertTrue(AppHost.texts().indexOf("陈女士") < AppHost.texts().lastIndexOf("赵先生-投资"));
        // Clicking the first record has to open that customer's details.
        calls.getChildAt(0).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof CustomerDetailActivity, 5000);
    }

    @Test
    public void conversationBothWays() {
        openChats();
        // Opening the only chat has to show its one waiting message as the first row.
        list(R.id.rv_nimchatlist).getChildAt(0).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof NimConversationActivity
                && list(R.id.rv_conversation).getChildCount() == 1, 10000);
        // The title uses the same remark name as the chat list.
        assertEquals("王女士-三房", ((TextView) AppHost.top().findViewById(R.id.tv_nav_title)).getText().toString());

        ((EditText) AppHost.top().findViewById(R.id.et_message)).setText("有的，周末可以来看");
        AppHost.click(R.id.send_button);
        AppHost.runUntil(() -> list(R.id.rv_conversation).getChildCount() == 2, 5000);
        // Reads the customer's copy of the conversation, proving the text left the app and not
        // just that a row was added on screen.
        List<IMMessage> customerSide = NimServer.messages(CUSTOMER, ME);
        assertEquals("有的，周末可以来看", customerSide.get(customerSide.size() - 1).getContent());

        // A reply delivered while the chat is open has to appear as a third row without reopening
        // the screen.
        NimServer.deliver(CUSTOMER, ME, "好的，周六上午");
        AppHost.runUntil(() -> list(R.id.rv_conversation).getChildCount() == 3, 5000);
        assertTrue(AppHost.texts().contains("好的，周六上午"));
    }

    /**
     * Returns the laid-out child at that index on the current top screen, or null when there is
     * none; tests treat null as not loaded yet.
     */
    private static View row(int index) {
        return list(R.id.rv_conversation).getChildAt(index);
    }

    /**
     * Last message in the customer's copy of the conversation; throws if the customer has none
     * yet.
     */
    private static IMMessage lastOnCustomerSide() {
        List<IMMessage> messages = NimServer.messages(CUSTOMER, ME);
        return messages.get(messages.size() - 1);
    }

    @Test
    public void houseCardRecallDeleteAndHistory() {
        openChats();
        list(R.id.rv_nimchatlist).getChildAt(0).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof NimConversationActivity && row(0) != null, 10000);

        AppHost.click(R.id.more_button);
        // Sends a house card from the more panel; it becomes the second row, and the customer's
        // last message carries a HouseAttachment for the property.
        SignInFlow.clickText("我的楼盘");
        AppHost.runUntil(() -> list(R.id.rv_conversation).getChildCount() == 2, 10000);
        assertEquals("西湖云庭", ((HouseAttachment) lastOnCustomerSide().getAttachment()).getHouseItem().getHouseTitle());

        ((EditText) AppHost.top().findViewById(R.id.et_message)).setText("发错了");
        AppHost.click(R.id.send_button);
        AppHost.runUntil(() -> list(R.id.rv_conversation).getChildCount() == 3, 5000);
        // Long-presses the text bubble of the third row, the text just sent, and gives the popup
        // menu 200 ms to show before recall is clicked.
        row(2).findViewById(R.id.tv_msgitem_content).performLongClick();
        AppHost.run(200);
        SignInFlow.clickText("撤回");
        // After the recall there are 2 rows again and the customer's last message is the house
        // card, so the recall also removed the text on the customer's side.
        AppHost.runUntil(() -> list(R.id.rv_conversation).getChildCount() == 2, 5000);
        assertTrue(lastOnCustomerSide().getAttachment() instanceof HouseAttachment);

        // Deleting the house card removes it from this screen only: the list drops to 1 row, but
        // the customer's copy still ends with the card.
        row(1).findViewById(R.id.layout_msgitem_housecard).performLongClick();
        AppHost.run(200);
        SignInFlow.clickText("删除");
        AppHost.runUntil(() -> list(R.id.rv_conversation).getChildCount() == 1, 5000);
        assertTrue(lastOnCustomerSide().getAttachment() instanceof HouseAttachment);

        // The nav bar's right button opens the history screen, which lists the one message left,
        // the customer's first question.
        AppHost.click(R.id.tv_nav_right);
        AppHost.runUntil(() -> AppHost.top() instanceof NimHistoryActivity
                && list(R.id.rv_conversationhistory).getChildCount() == 1, 5000);
        assertTrue(AppHost.texts().contains("请问还有三房吗"));
    }

    /**
     * Runs with Robolectric's native graphics so bitmaps are really encoded and decoded, which the
     * width check at the end depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesSentFromTheCameraAndTheAlbumReachTheCustomer() {
        openChats();
        list(R.id.rv_nimchatlist).getChildAt(0).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof NimConversationActivity && row(0) != null, 10000);

        AppHost.click(R.id.more_button);
        SignInFlow.clickText("拍照");
        AppHost.runUntil(() -> AppHost.top() instanceof CameraActivity, 5000);
        // Shutter, then confirm on the preview: the photo is sent, appears as the second row and
        // reaches the customer as an ImageAttachment.
        AppHost.click(com.lanberen.imagelibrary.R.id.imagelib_camera_shutter);
        AppHost.runUntil(() -> AppHost.top() instanceof CameraPreviewActivity, 5000);
        AppHost.click(com.lanberen.imagelibrary.R.id.imagelib_preview_confirm);
        AppHost.runUntil(() -> AppHost.top() instanceof NimConversationActivity && list(R.id.rv_conversation).getChildCount() == 2, 5000);
        assertTrue(lastOnCustomerSide().getAttachment() instanceof ImageAttachment);

        // An 800 by 600 picture is first saved as JPEG through ImageFiles so the album has an
        // image to pick; saveJpeg has to report success.
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        File file = ImageFiles.newImageFile(AppHost.top(), "T");
        assertTrue(ImageFiles.saveJpeg(picture, file));
        AppHost.click(R.id.more_button);
        SignInFlow.clickText("相册");
        AppHost.runUntil(() -> AppHost.top() instanceof AlbumActivity && list(com.lanberen.imagelibrary.R.id.imagelib_album_grid).getChildCount() > 0, 5000);
        // Selects the first picture in the grid and confirms the choice.
        list(com.lanberen.imagelibrary.R.id.imagelib_album_grid).getChildAt(0).performClick();
        AppHost.click(com.lanberen.imagelibrary.R.id.imagelib_album_done);
        AppHost.runUntil(() -> AppHost.top() instanceof NimConversationActivity && list(R.id.rv_conversation).getChildCount() == 3, 5000);
        // the album's picture is sent compressed to half of each side
        ImageAttachment sent = (ImageAttachment) lastOnCustomerSide().getAttachment();
        // The decoded width 400 is the saved width 800 halved.
        assertEquals(400, ImageFiles.decode(sent.getPath(), 4096).getWidth());
    }

    @Test
    public void notificationTapOpensTheConversation_orTheSplashWithTheSessionSaved() throws Exception {
        openChats();
        // A message that arrives while the consultant is on the Messages tab rather than in the
        // chat posts a notification; the 300 ms pause gives it time to be posted.
        NimServer.deliver(CUSTOMER, ME, "在吗");
        AppHost.run(300);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        // Sending the notification's intent while the app is running goes straight to the
        // conversation.
        notification.contentIntent.send();
        AppHost.runUntil(() -> AppHost.top() instanceof NimConversationActivity, 5000);

        // With every activity closed, the same intent has to start at the splash screen;
        // Params.isFirst is a static flag that outlives closed activities, so it is set to false
        // before the second send.
        AppHost.closeAll();
        Params.isFirst = false;
        notification.contentIntent.send();
        AppHost.runUntil(() -> AppHost.top() instanceof SplashActivity, 5000);
        // The splash keeps the customer's account id under sessionID in SPUtils until the app is
        // up.
        assertEquals(CUSTOMER, SPUtils.getInstance().getString("sessionID"));
        // the app comes up and the saved conversation opens once
        AppHost.runUntil(() -> AppHost.top() instanceof NimConversationActivity, 10000);
        // Opening the conversation empties sessionID, so a later start does not open it again.
        assertEquals("", SPUtils.getInstance().getString("sessionID"));
    }

    @Test
    public void quickReplyAddedThenUsed_emptyOneRefused() {
        // The flag turns on the quick-reply panel; it is static, so finally sets it back for later
        // tests in the same process.
        NimInitParams.isShowAutoReply = true;
        try {
            toNewQuickReply();
            // Committing while the editor is still empty is refused: 300 ms later the editor is
            // still on top.
            AppHost.click(R.id.tv_autoreply_commit);
            AppHost.run(300);
            assertTrue(AppHost.top() instanceof AutoReplyEditActivity);
            ((EditText) AppHost.top().findViewById(R.id.ed_autoreply_edit)).setText("周末样板间开放");
            AppHost.click(R.id.tv_autoreply_commit);
            // 3 rows: the 2 replies the list started with plus the new one.
            AppHost.runUntil(() -> AppHost.top() instanceof AutoReplyListActivity && list(R.id.rv_autoreplylist).getChildCount() == 3, 5000);

            AppHost.click(R.id.iv_back);
            AppHost.runUntil(() -> AppHost.top() instanceof NimConversationActivity && AppHost.texts().contains("周末样板间开放"), 5000);
            // Clicking the reply in the panel and then send has to leave exactly that text as the
            // customer's last message.
            SignInFlow.clickText("周末样板间开放");
            AppHost.click(R.id.send_button);
            AppHost.runUntil(() -> "周末样板间开放".equals(lastOnCustomerSide().getContent()), 5000);
        } finally {
            NimInitParams.isShowAutoReply = false;
        }
    }

    @Test
    public void quickReplyNotSavedWhileTheServerIsDown_savedOnRetryAndShownWholeWithItsComma() throws Exception {
        NimInitParams.isShowAutoReply = true;
        try {
            toNewQuickReply();
            ((EditText) AppHost.top().findViewById(R.id.ed_autoreply_edit)).setText("周六, 周日都可看房");

            // With the server stopped the commit fails: the network-error toast shows and the
            // editor stays open with its text, so the same commit can be retried.
            server.stop();
            AppHost.click(R.id.tv_autoreply_commit);
            AppHost.runUntil(() -> "网络异常，请稍后再试".equals(SignInFlow.lastToast()), 5000);
            assertTrue(AppHost.top() instanceof AutoReplyEditActivity);

            // A new server accepts the retried commit, and the list grows to 3.
            server = SignInFlow.startServer();
            AppHost.click(R.id.tv_autoreply_commit);
            AppHost.runUntil(() -> AppHost.top() instanceof AutoReplyListActivity && list(R.id.rv_autoreplylist).getChildCount() == 3, 5000);
            AppHost.click(R.id.iv_back);
            // The reply has to show in the panel as one whole entry, comma included, not cut apart
            // at the comma.
            AppHost.runUntil(() -> AppHost.top() instanceof NimConversationActivity && AppHost.texts().contains("周六, 周日都可看房"), 5000);
        } finally {
            NimInitParams.isShowAutoReply = false;
        }
    }

    /** From the first chat's quick-reply panel to the list of replies, then to a new reply's editor. */
    private void toNewQuickReply() {
        // Callers set NimInitParams.isShowAutoReply first. The emoji button opens the panel,
        // recognised by one of its preset replies, and its edit link leads to the list of the 2
        // preset replies.
        openChats();
        list(R.id.rv_nimchatlist).getChildAt(0).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof NimConversationActivity && row(0) != null, 10000);
        AppHost.click(R.id.emoji_button);
        AppHost.runUntil(() -> AppHost.texts().contains("稍等，我马上为您查询"), 5000);
        AppHost.click(R.id.tv_autoapply_edit);
        AppHost.runUntil(() -> AppHost.top() instanceof AutoReplyListActivity && list(R.id.rv_autoreplylist).getChildCount() == 2, 5000);
        AppHost.click(R.id.iv_autoapply_add);
        AppHost.runUntil(() -> AppHost.top() instanceof AutoReplyEditActivity, 5000);
    }
}

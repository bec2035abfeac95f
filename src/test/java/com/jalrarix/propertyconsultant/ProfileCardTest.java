/*
 * Robolectric tests that drive the signed-in app against the local StubServer through four flows:
 * the My tab's help web page, editing the profile with a new camera avatar, signing out from
 * settings, and the marketing posters with saving, sharing and clearing the cache. Before each
 * test a fresh server is started and the consultant signs in, so each test begins on the main
 * screen; after it every activity is closed. Steps go through AppHost (clicks by view id, runUntil
 * waits with a timeout) and the SignInFlow helpers. Results are checked on the top activity, the
 * visible texts, the latest toast, UserConfig and files under InitParams.CACHE_PATH.
 */
package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.propertyconsultant.bean.UserConfig;
import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.impl.X5WebAppInterface;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity;
import com.jalrarix.propertyconsultant.ui.activity.marketingposter.MarketingPosterDetailActivity;
import com.jalrarix.propertyconsultant.ui.activity.my.SettingActivity;
import com.jalrarix.propertyconsultant.ui.activity.my.UpdateUserInfoActivity;
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity;
import com.jalrarix.propertyconsultant.ui.activity.signin.SignInActivity;
import com.lanberen.commonlibrary.params.InitParams;
import com.lanberen.commonlibrary.views.wheelview.LoopView;
import com.lanberen.imagelibrary.camera.CameraActivity;
import com.lanberen.imagelibrary.camera.CameraPreviewActivity;
import com.lanberen.imagelibrary.crop.CropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** My's help page (J17), settings and the profile (J11), the posters (J13). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileCardTest {
    /**
     * Made anew in setUp for each test; the help-page test reads its port to fetch the page the
     * web view was asked to load.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        // This phone number also names the poster file that postersByType_oneIsDownloadedAndSaved
        // expects, poster_3_13800000000.png.
        SignInFlow.signIn(server, "13800000000");
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void helpPageShowsItsTitle_jsOnCloseClosesIt() throws Exception {
        AppHost.click(R.id.tv_index_my);
        AppHost.click(R.id.layout_help);
        assertTrue(AppHost.top() instanceof MyX5WebActivity);
        WebView web = AppHost.top().findViewById(R.id.wv_x5web);
        ShadowWebView engine = Shadows.shadowOf(web);
        // Robolectric's WebView loads nothing: the test plays the engine, fetching the page and reporting its title
        String html;
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + new URL(engine.getLastLoadedUrl()).getPath()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page carries its title both in <title> and in an <h2>; anchoring on the title tag
        // picks the former, and group 1 is the bare title text.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
        assertTrue(title.find());
        // Handing the title to the web chrome client stands in for the engine's callback; the next
        // assertion expects the title among the screen's texts.
        engine.getWebChromeClient().onReceivedTitle(web, title.group(1));
        assertTrue(AppHost.texts().contains("帮助中心"));

        ((X5WebAppInterface) engine.getJavascriptInterface(MyX5WebActivity.JS_NAME)).onClose();
        AppHost.run(200);
        assertTrue(AppHost.top() instanceof IndexActivity);
    }

    @Test
    public void editedProfileIsSaved_myShowsTheNewAvatar() {
        AppHost.click(R.id.tv_index_my);
        AppHost.click(R.id.layout_mysetting);
        AppHost.click(R.id.tv_setting_userinfo);
        assertTrue(AppHost.top() instanceof UpdateUserInfoActivity);
        // The profile values the server holds for this consultant must all be shown before
        // anything is edited.
        assertTrue(AppHost.texts().containsAll(java.util.Arrays.asList("李明", "杭州", "liming_hz", "杭州安居置业", "五年")));

        SignInFlow.type(R.id.tv_updateuserinfo_wx, "liming_new");
        AppHost.click(R.id.tv_updateuserinfo_year);
        // The year picker opens in a window of its own, so the wheel is looked up in the last,
        // top-most root view rather than in the activity.
        LoopView wheel = (LoopView) AppHost.rootViews().get(AppHost.rootViews().size() - 1).findViewById(R.id.loop_view);
        // Index 6 is the seventh entry: after confirming, the screen shows 七年 and the saved work
        // age is "7", as checked further down.
        wheel.setInitPosition(6); // the user turns the wheel to the seventh year
        SignInFlow.clickText("确定");
        assertTrue(AppHost.texts().contains("七年"));

        // a new avatar: camera, keep the photo, crop
        AppHost.click(R.id.iv_updateuserinfo_avatar);
        SignInFlow.clickText("拍照");
        // The camera, preview and crop screens open asynchronously, so each step waits up to 5 s
        // for the next screen before tapping it.
        AppHost.runUntil(() -> AppHost.top() instanceof CameraActivity, 5000);
        AppHost.click(R.id.imagelib_camera_shutter);
        AppHost.runUntil(() -> AppHost.top() instanceof CameraPreviewActivity, 5000);
        AppHost.click(R.id.imagelib_preview_confirm);
        AppHost.runUntil(() -> AppHost.top() instanceof CropActivity, 5000);
        AppHost.click(R.id.imagelib_crop_done);
        AppHost.runUntil(() -> AppHost.top() instanceof UpdateUserInfoActivity, 5000);

        AppHost.click(R.id.tv_updateuserinfo_commit);
        AppHost.runUntil(() -> AppHost.top() instanceof SettingActivity, 10000);
        assertEquals("修改成功", SignInFlow.lastToast());
        AppHost.click(R.id.ib_nav_left);
        // The head image URL is polled until it holds /uploads/, the path under which the server
        // serves uploaded pictures, which shows the new avatar was uploaded and stored.
        AppHost.runUntil(() -> UserConfig.readHeadImageUrl().contains("/uploads/"), 10000);
        assertEquals("liming_new", UserConfig.readWxNumber());
        assertEquals("7", UserConfig.readWorkage());
        // Relies on the drawee controller's text description naming the image URI it shows; on
        // failure the assertion message prints that text.
        String shown = ((SimpleDraweeView) AppHost.top().findViewById(R.id.iv_my_avatar)).getController().toString();
        assertTrue(shown, shown.contains(UserConfig.readHeadImageUrl()));
    }

    @Test
    public void signOutFromSettingsGoesBackToSignIn() {
        AppHost.click(R.id.tv_index_my);
        AppHost.click(R.id.layout_mysetting);
        AppHost.click(R.id.tv_setting_signout);
        SignInFlow.clickText("退出登录");
        AppHost.runUntil(() -> AppHost.top() instanceof SignInActivity, 10000);
        // Signing out must clear the stored user id, not only change the screen.
        assertTrue(UserConfig.readId().isEmpty());
    }

    @Test
    public void postersByType_oneIsDownloadedAndSaved() {
        AppHost.click(R.id.layout_marketposter);
        RecyclerView[] lists = new RecyclerView[2];
        // The one-element slots let the polling lambda keep both lists for later steps; three
        // children in the right-hand list means the posters of every type have loaded.
        AppHost.runUntil(() -> {
            lists[0] = AppHost.top().findViewById(R.id.rv_marketingposterlist_left);
            lists[1] = AppHost.top().findViewById(R.id.rv_marketingposterlist_right);
            return lists[1] != null && lists[1].getChildCount() == 3;
        }, 10000);
        assertTrue(AppHost.texts().containsAll(java.util.Arrays.asList("全部", "节日海报", "楼盘海报")));

        // The third entry on the left is a poster type; choosing it narrows the right-hand list
        // from three posters to one.
        lists[0].getChildAt(2).performClick();
        AppHost.runUntil(() -> lists[1].getAdapter().getItemCount() == 1, 10000);
        // A short extra run lets the narrowed list lay out its only item before child 0 is tapped.
        AppHost.run(200);
        lists[1].getChildAt(0).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof MarketingPosterDetailActivity, 10000);

        AppHost.click(R.id.layout_marketingposterdetail_save);
        AppHost.runUntil(() -> "已保存至手机相册".equals(SignInFlow.lastToast()), 10000);
        // The server names a generated poster poster_<poster id>_<phone>, here poster 3 and the
        // signed-in phone; a non-zero length shows the image was downloaded and written.
        assertTrue(new File(InitParams.CACHE_PATH, "poster_3_13800000000.png").length() > 0);

        AppHost.click(R.id.layout_marketingposterdetail_wechat);
        // No WeChat is installed under Robolectric, so sharing must end with the app's failure
        // toast.
        AppHost.runUntil(() -> "您未安装微信，分享失败".equals(SignInFlow.lastToast()), 10000);

        // clearing the cache keeps the saved poster and deletes what is cache
        File cached = new File(InitParams.CACHE_PATH, "download.tmp");
        assertTrue(FileUtils.createOrExistsFile(cached));
        // Back is pressed, with 200 ms after each press, until the main screen is on top, so the
        // loop does not depend on how many screens the poster flow left open.
        AppHost.runUntil(() -> {
            AppHost.top().onBackPressed();
            AppHost.run(200);
            return AppHost.top() instanceof IndexActivity;
        }, 5000);
        AppHost.click(R.id.tv_index_my);
        AppHost.click(R.id.layout_mysetting);
        AppHost.click(R.id.layout_setting_cache);
        assertEquals("缓存已清除", SignInFlow.lastToast());
        assertTrue(new File(InitParams.CACHE_PATH, "poster_3_13800000000.png").length() > 0);
        // Clearing the cache removed this file yet kept the saved poster beside it in the same
        // folder.
        assertFalse(cached.exists());
    }
}

/*
 * Runs the three-step certification of an uncertified consultant against a stub server. setUp
 * gives the location client a fixed device position and tearDown clears it, so tests that run
 * later see no fix. The helpers chain the navigation: openCertification signs in and waits for the
 * gated screen, takePhoto walks the image library's camera screens, tapRow picks a list row by its
 * text, and alipayReturns replays the deep link that ends the face check. The tests cover the full
 * success path, a failed face check, an OCR token that expires at once (served from rewritten stub
 * data), and the downscaling of a large ID card photo.
 */
package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.jalrarix.propertyconsultant.bean.UserConfig;
import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity;
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationActivtiy;
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationHouseListActivity;
import com.jalrarix.propertyconsultant.ui.activity.certify.CityActivity;
import com.jalrarix.propertyconsultant.ui.activity.certify.FaceActivity;
import com.jalrarix.propertyconsultant.viewmodel.Certification1ViewModel;
import com.lanberen.imagelibrary.camera.CameraActivity;
import com.lanberen.imagelibrary.camera.CameraPreviewActivity;
import com.lanberen.imagelibrary.crop.CropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.StubServer;

/** J16 certification in three steps, reached from a gated shortcut of an uncertified consultant. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class CertificationTest {
    /**
     * The expired-token test replaces this with a server started on rewritten data.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
        LocationClient.setDevicePosition(31.23, 121.47, "上海市");
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
        LocationClient.clearDevicePosition();
    }

    /**
     * Reads a label of the front activity. It throws if the id is missing from that screen or is
     * not a TextView.
     */
    private static String text(int id) {
        return ((TextView) AppHost.top().findViewById(id)).getText().toString();
    }

    private static void waitFor(Class<?> screen) {
        // Polls for up to 10 s until the front activity is of the given class. isInstance also
        // accepts subclasses.
        AppHost.runUntil(() -> screen.isInstance(AppHost.top()), 10000);
    }

    /** Signs in the uncertified consultant and taps the business card shortcut. */
    private void openCertification() {
        SignInFlow.signIn(server, "13900000000");
        AppHost.run(500);
        AppHost.click(R.id.layout_bussinesscard);
        waitFor(CertificationActivtiy.class);
    }

    /** Photo slot → action sheet "拍照" → camera shutter → preview confirmed. */
    private static void takePhoto(int slot) {
        AppHost.click(slot);
        // The action sheet only appears after the main looper runs, so the entry is looked up by
        // text after this pause.
        AppHost.run(300);
        SignInFlow.clickText("拍照");
        waitFor(CameraActivity.class);
        AppHost.click(R.id.imagelib_camera_shutter);
        waitFor(CameraPreviewActivity.class);
        // The helper waits for no screen after confirming, because the caller decides what comes
        // next. The step 2 avatar, for example, passes through the crop screen first.
        AppHost.click(R.id.imagelib_preview_confirm);
    }

    /** Taps the list row that shows this text. */
    private static void tapRow(String text) {
        // List rows bind asynchronously, so the helper waits until the text appears anywhere
        // before searching the front window.
        AppHost.runUntil(() -> AppHost.texts().contains(text), 10000);
        ArrayList<View> found = new ArrayList<>();
        AppHost.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // When several views carry the text, the last one in traversal order is used.
        View row = found.get(found.size() - 1);
        // Climbs from the matched TextView to its nearest clickable ancestor, the view whose click
        // is performed. The loop has no other stop, so the match must have a clickable ancestor.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppHost.run(200);
    }

    /** Alipay's return after its face check: it opens the app's deep link. */
    private static void alipayReturns() {
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("propertyconsultant://certification"));
        // Resolves which activity the package manager maps the deep link to, then starts that
        // activity explicitly by package and class name.
        ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        AppHost.top().startActivity(back.setClassName(to.activityInfo.packageName, to.activityInfo.name));
        AppHost.run(300);
    }

    @Test
    public void uncertifiedConsultantCertifiesInThreeSteps() {
        openCertification();
        assertEquals("实名认证", text(R.id.tv_nav_title));

        // step 1: ID card photo read by OCR, face check through Alipay
        takePhoto(R.id.iv_fragment_certification1_avatar);
        // The OCR answer arrives asynchronously, so the name field is polled before the ID number
        // is compared.
        AppHost.runUntil(() -> "李明".equals(text(R.id.tv_certification1_name)), 10000);
        assertEquals("330106199001011234", text(R.id.tv_certification1_idnum));
        AppHost.click(R.id.layout_face);
        waitFor(FaceActivity.class);
        AppHost.click(R.id.bt_face_commit);
        waitFor(CertificationActivtiy.class);
        AppHost.run(1500);
        alipayReturns();
        AppHost.runUntil(() -> "识别成功".equals(text(R.id.tv_certification1_certifyresult)), 10000);
        AppHost.click(R.id.tv_fragment_certification1_commit);
        AppHost.runUntil(() -> "基本信息".equals(text(R.id.tv_nav_title)), 10000);
        // Once step 1 is accepted, the stored step reads "2", which matches the title change to
        // the second form.
        assertEquals("2", UserConfig.readStep());

        // step 2: the located city is filled in; the user picks another one
        AppHost.runUntil(() -> "上海".equals(text(R.id.tv_fragment_certification2_city)), 10000);
        SignInFlow.type(R.id.tv_fragment_certification2_wx, "liming_wx");
        AppHost.click(R.id.tv_fragment_certification2_year);
        AppHost.run(300);
        SignInFlow.clickText("确定");
        assertEquals("一年", text(R.id.tv_fragment_certification2_year));
        takePhoto(R.id.tv_fragment_certification2_avatar);
        // Unlike the photos in steps 1 and 3, this avatar goes through the crop screen before the
        // form returns.
        waitFor(CropActivity.class);
        AppHost.click(R.id.imagelib_crop_done);
        waitFor(CertificationActivtiy.class);
        AppHost.click(R.id.tv_fragment_certification2_city);
        waitFor(CityActivity.class);
        tapRow("杭州");
        waitFor(CertificationActivtiy.class);
        assertEquals("杭州", text(R.id.tv_fragment_certification2_city));
        // not sent while the company is empty
        AppHost.click(R.id.tv_fragment_certification2_commit);
        AppHost.run(500);
        // The title still showing the second step after half a second is the proof that nothing
        // was submitted.
        assertEquals("基本信息", text(R.id.tv_nav_title));
        SignInFlow.type(R.id.tv_fragment_certification2_compnanyname, "杭州置业");
        AppHost.click(R.id.tv_fragment_certification2_commit);
        AppHost.runUntil(() -> "楼盘信息".equals(text(R.id.tv_nav_title)), 10000);
        // The stored city is a code rather than the label shown, so picking 杭州 stores "hangzhou".
        assertEquals("hangzhou", UserConfig.readCity());

        // step 3: work card photo and a house of the chosen city, then the finished dialog
        takePhoto(R.id.iv_fragment_certification3_avatar);
        waitFor(CertificationActivtiy.class);
        AppHost.click(R.id.tv_fragment_certification3_house);
        waitFor(CertificationHouseListActivity.class);
        tapRow("湖滨雅苑");
        waitFor(CertificationActivtiy.class);
        AppHost.click(R.id.tv_fragment_certification3_commit);
        // The finished view is a fragment, so it is detected by the screen name rather than by an
        // activity class.
        AppHost.runUntil(() -> AppHost.screenName().contains("CertifyFragment"), 10000);
        AppHost.click(R.id.tv_finishcertify_commit);
        waitFor(IndexActivity.class);
        // After the return to the main screen, the stored status is "1" and the stored house id is
        // that of the row picked in step 3.
        assertEquals("1", UserConfig.readStatus());
        assertEquals("1002", UserConfig.readNewHouseId());
    }

    @Test
    public void failedFaceCheckShowsRetryAndKeepsStepOne() {
        openCertification();
        // back from Alipay without a verification started here
        alipayReturns();
        // With no verification started here, the returned link produces the retry text.
        AppHost.runUntil(() -> "识别失败，立即重试".equals(text(R.id.tv_certification1_certifyresult)), 10000);
        AppHost.click(R.id.tv_fragment_certification1_commit);
        AppHost.run(500);
        // Tapping commit after a failed check leaves the same activity in front with the step 1
        // title, so the form did not advance.
        assertTrue(AppHost.top() instanceof CertificationActivtiy);
        assertEquals("实名认证", text(R.id.tv_nav_title));
    }

    @Test
    public void anExpiredOcrTokenAsksForTheIdCardAgain() throws Exception {
        // the OCR engine's access tokens expire at once: it answers with an error body
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        Path expiring = Files.createTempFile("data", ".json");
        // replaceFirst changes only the token lifetime and sets it to 0. The " *" accepts any
        // number of spaces after the colon.
        Files.write(expiring, data.replaceFirst("\"baidu_token_ttl_seconds\": *\\d+", "\"baidu_token_ttl_seconds\": 0")
                .getBytes(StandardCharsets.UTF_8));
        // The property is set only for the duration of startServer. Clearing it in finally keeps
        // later servers on the default data even if startup throws.
        System.setProperty("stub.data", expiring.toString());
        try {
            server = SignInFlow.startServer();
        } finally {
            System.clearProperty("stub.data");
        }
        openCertification();
        takePhoto(R.id.iv_fragment_certification1_avatar);
        AppHost.runUntil(() -> "身份验证失败，请重新上传身份证人像面".equals(SignInFlow.lastToast()), 10000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLargeIdCardPhotoIsSentAtTheReadSize() throws Exception {
        File photo = File.createTempFile("idcard", ".jpg");
        // A 4000 × 3000 source is larger than the bounds the view model reads photos to.
        Bitmap big = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            big.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Calls the view model's encoder directly, without any screen, then decodes its Base64
        // output back into a bitmap so the size that was sent can be measured.
        byte[] sent = Base64.decode(new Certification1ViewModel().getImageBase64(photo.getPath()), Base64.DEFAULT);
        Bitmap read = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // 0.3 of the original: inside 960..2048 by 640..1024
        assertEquals(1200, read.getWidth(), 1);
        // 4000 × 0.3 = 1200 and 3000 × 0.3 = 900. The tolerance of 1 absorbs rounding of the
        // scaled sizes.
        assertEquals(900, read.getHeight(), 1);
    }
}

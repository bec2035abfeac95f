package com.jalrarix.propertyconsultant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jalrarix.propertyconsultant.bean.UserConfig;
import com.jalrarix.propertyconsultant.ui.activity.SplashActivity;
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationActivtiy;
import com.lanberen.nimlibrary.manager.AuthManager;
import com.lanberen.nimlibrary.manager.UserManager;
import com.lanberen.commonlibrary.views.wheelview.LoopView;

import java.util.List;
import java.util.UUID;

/**
 * App helpers called statically from Kotlin and Java.
 */
public class OtherUtils {
    private static final String KEY_DEVICE_ID = "deviceId";
    // Value some devices report for every unit; it identifies nothing.
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    /**
     * Stable id of this installation: the system ANDROID_ID, or when there is none a random UUID
     * kept in SharedPreferences so it stays the same across starts.
     */
    public static String getDeviceId() {
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        String saved = SPUtils.getInstance().getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(saved)) {
            saved = UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().put(KEY_DEVICE_ID, saved);
        }
        return saved;
    }

    /**
     * Gate of the screens only a certified consultant (status "2") may use. Otherwise says why and
     * returns false; a consultant who is not under review is sent to certification.
     */
    public static boolean checkAuth(Activity activity) {
        String status = UserConfig.readStatus();
        if ("2".equals(status)) {
            return true;
        }
        if ("1".equals(status)) {
            ToastUtils.showShort("认证审核中，请耐心等待！");
        } else {
            ToastUtils.showShort("请先完成认证");
            startCertification(activity);
        }
        return false;
    }

    /** Tap on the certification badge: under review says so, not certified (or failed) goes to certification. */
    public static void checkAuth2(Activity activity) {
        String status = UserConfig.readStatus();
        if ("1".equals(status)) {
            ToastUtils.showShort("认证审核中，请耐心等待！");
        } else if (!"2".equals(status)) {
            startCertification(activity);
        }
    }

    /** A bitmap image resource (e.g. the launcher icon as a share thumbnail). */
    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Picture of a view as it draws, on white (the share thumbnails are JPEG, which has no
     * transparency). A view not laid out yet is measured at the width of the activity's screen.
     */
    public static Bitmap getViewBitmap(Activity activity, View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Fills a wheel picker with {@code items} and selects the one at {@code position}. */
    public static void initLooper(LoopView loopView, List<String> items, int position) {
        loopView.setItems(items);
        loopView.setInitPosition(position);
    }

    private static void startCertification(Activity activity) {
        activity.startActivity(new Intent(activity, CertificationActivtiy.class));
    }

    /** Marker image of a map from a (detached) view, e.g. the house name bubble. */
    public static BitmapDescriptor getBitmapDescriptor(View view) {
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * Opens the Amap app's route plan from the start to the destination (Amap coordinates).
     * mode is Amap's route type t: 0 drive, 1 bus, 2 walk, 3 ride.
     */
    public static void showRoute(Context context, double startLat, double startLng, double endLat, double endLng, int mode) {
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + Uri.encode(AppUtils.getAppName())
                + "&slat=" + startLat + "&slon=" + startLng + "&sname=" + Uri.encode("我的位置")
                + "&dlat=" + endLat + "&dlon=" + endLng + "&dev=0&t=" + mode);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /** Signs out: clears the stored consultant, logs out of IM and goes back to sign in (Splash type 5). */
    public static void signOut(Activity activity) {
        UserConfig.INSTANCE.removeAllInfo();
        AuthManager.logout();
        UserManager.setUserAccount("", "");
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", 5);
        activity.startActivity(intent);
    }
}

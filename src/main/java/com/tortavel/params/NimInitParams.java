/*
 * Holds static settings: placeholder credentials, push certificate names, activity class names,
 * notification resources, a storage root and a device ID, several of them computed once at class
 * load. It also routes calls to their activities. openTelAVChatActivity uses getTopRunningPackage
 * to pick a launch path on API 29 and above. onCallReceive builds one user record from the cached
 * own profile and the call's JSON before it opens the incoming-call screen.
 */
package com.tortavel.params;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.jalrarix.propertyconsultant.ui.activity.im.InComingAVChatActivity;
import com.jalrarix.propertyconsultant.ui.activity.im.TelAVChatActivity;
import com.jalrarix.propertyconsultant.utils.OtherUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.lanberen.imagelibrary.R;
import com.lanberen.nimlibrary.bean.VRUserInfo;
import com.lanberen.nimlibrary.manager.UserManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class NimInitParams {
    public static final String APPID="YOUR_APP_ID";
    public static final String APPSECRET="YOUR_APP_SECRET";
    /**
     * Read from external storage once, when the class is first loaded.
     */
    public static final String SDKROOT= Environment.getExternalStorageDirectory().getPath()+ File.separator+"PropertyConsultantApp";
    public static boolean isShowSticker=true;
    public static boolean isShowAutoReply=false;

    public static boolean isShowRemoteReply=false;

    public static String hwAppId="YOUR_HUAWEI_APP_ID";
    public static String hwCertificateName="zygwhuawei";
    public static String xmAppId="YOUR_XIAOMI_APP_ID";
    public static String xmAppKey="YOUR_XIAOMI_APP_KEY";
    public static String xmCertificateName="zygwxiaomi";
    public static String oppoAppId="YOUR_OPPO_APP_ID";
    public static String oppoAppKey="YOUR_OPPO_APP_KEY";
    public static String oppoAppSercet="YOUR_OPPO_APP_SECRET";
    public static String oppoCertificateName="zsboppo";
    public static String vivoCertificateName="zsbvivo";
    /**
     * Full class names kept as strings, so renaming those activities means editing these too.
     */
    public static String inComingActivity="com.jalrarix.propertyconsultant.ui.activity.im.InComingAVChatActivity";
    public static String NotificationActivityName="com.jalrarix.propertyconsultant.ui.activity.im.NotificationActivity";

    /*
    * 首选项设置
    * */
    //通知图标
    public static int notificationIcon=com.jalrarix.propertyconsultant.R.mipmap.ic_launcher;
    //通知颜色
    public static int notificationColor= R.color.colorPrimary;

    /**
     * Taken from OtherUtils once at class load and fixed for the life of the process.
     */
    public static final String DEVICEID= OtherUtils.getDeviceId();
    public static final String databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY";

    public static void kickoutFunc(){

    }
    public static void wrongToken(){

    }


    /**
     * 单独处理跳转TelAVChatActivity：API 29及以上且App不在前台时，改用gotoTelAVChatActivityByQ打开
     */
    public static void openTelAVChatActivity(String conversionId, String extra){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            TelAVChatActivity.gotoTelAVChatActivity(extra, conversionId);
        }else {
            // getTopRunningPackage yields the own package only while this process is in the
            // foreground, so an app in the background takes the ByQ path.
            if (getTopRunningPackage(Utils.getApp()).equals(Utils.getApp().getPackageName())) {
                TelAVChatActivity.gotoTelAVChatActivity(extra, conversionId);
            }else {
                TelAVChatActivity.gotoTelAVChatActivityByQ(extra, conversionId);
            }
        }
    }

    public static void onCallReceive(Activity activity, String account, String customData, String sessionId){
        // The identity comes from the current account's extension map. While the own user info is
        // not cached, or has no "identity" entry, name, avatar and identity go as "".
        NimUserInfo mine=NIMClient.getService(UserService.class).getUserInfo(UserManager.getUserAccount().getFirst());
        String identity=mine == null || mine.getExtensionMap() == null || mine.getExtensionMap().get("identity") == null ? "" : mine.getExtensionMap().get("identity").toString();
        try {
            // customData must be JSON with a "customer" object that holds customerNickname,
            // customerHeadImage, customerIdentity and customerAccid. Bad JSON or a missing key
            // throws JSONException, which is only printed, so no incoming-call screen opens.
            JSONObject customJson = new JSONObject(customData);
            // Arguments in order: own name, avatar, identity and account, then the customer's
            // nickname, head image, identity and accid, and finally the own identity once more.
            VRUserInfo infoMine = new VRUserInfo(mine == null ? "" : mine.getName(),
                    mine == null || mine.getAvatar() == null ? "" : mine.getAvatar(),
                    identity,
                    UserManager.getUserAccount().getFirst(),
                    customJson.getJSONObject("customer").getString("customerNickname"),
                    customJson.getJSONObject("customer").getString("customerHeadImage"),
                    customJson.getJSONObject("customer").getString("customerIdentity"),
                    customJson.getJSONObject("customer").getString("customerAccid"),
                    identity);
            InComingAVChatActivity.incomingCall(activity, account, customData, sessionId, infoMine);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前栈顶任务的应用包名。Since Android 5 the system lists only the app's own tasks (and none
     * once it has none), so the top is known only as far as the app's own process is in the foreground.
     *
     * @param mContext 上下文
     * @return 本App在前台时为其包名，否则为空串
     */
    public static String getTopRunningPackage(Context mContext) {
        // getMyMemoryState fills the passed object with the calling process's state, and only its
        // importance is read.
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // Exactly IMPORTANCE_FOREGROUND is required; any lower importance, such as
        // IMPORTANCE_VISIBLE, returns "".
        return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? mContext.getPackageName() : "";
    }

}

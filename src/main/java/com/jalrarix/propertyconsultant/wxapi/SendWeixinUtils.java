/*
 * Static helpers that build WeChat share requests and hand them to an IWXAPI created for
 * Params.weixinAppID. The request can be a mini program card, a webpage link or an image. Webpage
 * and image sharing first check that WeChat is installed and compare its support level against
 * TIMELINE_SUPPORTED_VERSION, showing a toast instead of sending when the check fails. Thumbnails
 * are scaled to 150 px high, with a width taken from the screen's aspect ratio rather than the
 * image's. They are encoded as JPEG by Bitmap2Bytes and as PNG by bmpToByteArray, and each request
 * carries a transaction tag of its type plus the current time.
 */
package com.jalrarix.propertyconsultant.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.params.Params;
import com.jalrarix.propertyconsultant.utils.OtherUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class SendWeixinUtils {
    /**
     * 调起微信小程序
     */
    public static void sendWXMiniProgram(Context context, Bitmap imageTmp, String path, String title, String description, float scale) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
        if (api.isWXAppInstalled()) {
            // Both dimensions are divided by scale, so scale must be positive: a 600x480 image
            // with scale 4 becomes 150x120. Unlike the other senders, no support-level check is
            // made, and nothing happens when WeChat is absent.
            imageTmp = Bitmap.createScaledBitmap(imageTmp, (int) (imageTmp.getWidth() / scale), (int) (imageTmp.getHeight() / scale), true);

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
            miniProgramObj.path = path;            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;                    // 小程序消息title
            msg.description = description;               // 小程序消息desc
            msg.thumbData = Bitmap2Bytes(imageTmp);                      // 小程序消息封面图片

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("miniProgram");
            req.message = msg;
            // Mini program cards only go to a chat; there is no timeline option here.
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
            api.sendReq(req);
        }
    }

    /**
     * 分享网页
     */
    public static boolean sendWeixin(Context context, String description, String url, String title, String path, boolean timeline) {
        // Passes file=false, so a non-empty path is treated as a URL to download the thumbnail
        // from.
        return sendWeixin(context, description, url, title, path, timeline, false);
    }

    private static boolean sendWeixin(Context context, String description, String url, String title, String path, boolean timeline, boolean file) {
        boolean issuccess = false;

        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
            int wxSdkVersion = api.getWXAppSupportAPI();
            boolean isInstalled = api.isWXAppInstalled();
            if (isInstalled) {
                // A support level of 0 only launches WeChat and returns false; no share is sent.
                if (wxSdkVersion == 0) {
                    api.openWXApp();
                    return issuccess;
                } else if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
                    api.registerApp(Params.weixinAppID);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = description;
                    // A null or empty path falls back to the launcher icon as the thumbnail.
                    if (TextUtils.isEmpty(path)) {
                        msg.thumbData = Bitmap2Bytes(OtherUtils.getBitmap(context, R.mipmap.ic_launcher));
                    } else {
                        Bitmap thumb = null;
                        if (file) {
                            thumb = BitmapFactory.decodeFile(path);
                        } else {
                            URL fileUrl = new URL(path);
                            // try-with-resources closes the download stream even if decoding
                            // throws.
                            try (InputStream inputStream = fileUrl.openStream()) {
                                thumb = BitmapFactory.decodeStream(inputStream);
                            }
                        }
                        //高度压缩为150,宽度根据屏幕比例计算
                        int scale = 150;
                        // Example: on a 1080x1920 screen imgScale is about 1.778, so the width is
                        // (int)(150 / 1.778) = 84 and the thumbnail is 84x150, whatever the source
                        // image's shape.
                        float imgScale = (ScreenUtils.getScreenHeight() * 1.0f) / ScreenUtils.getScreenWidth();
                        int scaleWidth = (int) (scale / imgScale);
                        Bitmap scaledThumb = Bitmap.createScaledBitmap(thumb, scaleWidth, scale, true);
                        thumb.recycle();
                        msg.thumbData = Bitmap2Bytes(scaledThumb);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);

                    // true means only that sendReq was called; its return value is not consulted.
                    issuccess = true;
                } else {
                    ToastUtils.showShort("您当前使用的微信版本过低，分享失败");
                }
            } else {
                ToastUtils.showShort("您未安装微信，分享失败");
            }

        } catch (Exception e) {
            issuccess = false;
            e.printStackTrace();
        }
        return issuccess;
    }

    /**
     * Works like sendWeixin with file set to true, but without a try/catch, so decode or scaling
     * failures reach the caller.
     */
    public static boolean sendWeixinUrl(Context context, String path, String title, String description, String url, boolean timeline) {
        // Parameter order differs from sendWeixin: path, title, description, then url. A non-empty
        // path is always decoded as a local file.
        boolean issuccess = false;

        IWXAPI api = WXAPIFactory.createWXAPI(context, Params.weixinAppID);

        int wxSdkVersion = api.getWXAppSupportAPI();
        boolean isInstalled = api.isWXAppInstalled();
        if (isInstalled) {
            if (wxSdkVersion == 0) {
                api.openWXApp();
                return issuccess;
            } else if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {

                api.registerApp(Params.weixinAppID);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                if (TextUtils.isEmpty(path)) {
                    msg.thumbData = Bitmap2Bytes(OtherUtils.getBitmap(context, R.mipmap.ic_launcher));
                } else {
                    // The path must point to a decodable image file, since the bitmap is scaled
                    // right away.
                    Bitmap thumb = BitmapFactory.decodeFile(path);

                    //高度压缩为150,宽度根据屏幕比例计算
                    int scale = 150;
                    float imgScale = (ScreenUtils.getScreenHeight() * 1.0f) / ScreenUtils.getScreenWidth();
                    int scaleWidth = (int) (scale / imgScale);
                    Bitmap scaledThumb = Bitmap.createScaledBitmap(thumb, scaleWidth, scale, true);
                    thumb.recycle();
                    msg.thumbData = Bitmap2Bytes(scaledThumb);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);

                issuccess = true;
            } else {
                ToastUtils.showShort("您当前使用的微信版本过低，分享失败");
            }
        } else {
            ToastUtils.showShort("您未安装微信，分享失败");
        }
        return issuccess;
    }

    /**
     * Minimum support level reported by getWXAppSupportAPI that the senders accept; any other
     * non-zero level below it gets the outdated-version toast.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    /**
     * 发送图片消息
     */
    public static void sendWeixinImage(Context context, String path, boolean timeline) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
        //获取微信支持的API版本
        int wxSdkVersion = api.getWXAppSupportAPI();
        //判断是否安装微信，如果没安装出提示
        boolean isInstalled = api.isWXAppInstalled();
        if (isInstalled) {
            //版本号为0时打开微信
            if (wxSdkVersion == 0) {
                api.openWXApp();
            }
            if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION || wxSdkVersion == 0) {
                Bitmap thumb = BitmapFactory.decodeFile(path);
                // The full decoded bitmap becomes the image content; a scaled copy of it becomes
                // the thumbnail.
                WXImageObject imageObj = new WXImageObject(thumb);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObj;

                //设置缩略图，高度压缩为150,宽度根据屏幕比例计算
                int scale = 150;
                float imgScale = (ScreenUtils.getScreenHeight() * 1.0f) / ScreenUtils.getScreenWidth();
                int scaleWidth = (int) (scale / imgScale);
                Bitmap scaledThumb = Bitmap.createScaledBitmap(thumb, scaleWidth, scale, true);
                // The decoded bitmap is recycled after the image object and the scaled copy have
                // been made from it.
                thumb.recycle();
                // Image thumbnails are PNG, while webpage and mini program thumbnails are JPEG.
                msg.thumbData = bmpToByteArray(scaledThumb);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            } else {
                ToastUtils.showShort("您当前使用的微信版本过低，分享失败");
            }
        } else {
            ToastUtils.showShort("您未安装微信，分享失败");
        }
    }


    /**
     * 发送图片消息
     */
    public static void sendWeixinImage(Context context, Bitmap thumb, boolean timeline) {
        // A null bitmap returns silently, with no toast.
        if (thumb == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
        //获取微信支持的API版本
        int wxSdkVersion = api.getWXAppSupportAPI();
        //判断是否安装微信，如果没安装出提示
        boolean isInstalled = api.isWXAppInstalled();
        if (isInstalled) {
            //版本号为0时打开微信
            if (wxSdkVersion == 0) {
                api.openWXApp();
            }
            if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION || wxSdkVersion == 0) {
                WXImageObject imageObj = new WXImageObject(thumb);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObj;

                //设置缩略图，高度压缩为150,宽度根据屏幕比例计算
                int scale = 150;
                float imgScale = (ScreenUtils.getScreenHeight() * 1.0f) / ScreenUtils.getScreenWidth();
                int scaleWidth = (int) (scale / imgScale);
                Bitmap scaledThumb = Bitmap.createScaledBitmap(thumb, scaleWidth, scale, true);
                // This recycles the caller's bitmap, so callers must not draw or reuse it after
                // this call.
                thumb.recycle();
                msg.thumbData = bmpToByteArray(scaledThumb);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            } else {
                ToastUtils.showShort("您当前使用的微信版本过低，分享失败");
            }
        } else {
            ToastUtils.showShort("您未安装微信，分享失败");
        }
    }

    private static String buildTransaction(final String type) {
        // Example: type "img" at 123456 ms gives "img123456"; a null type gives just "123456".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100; the whole encoded image is returned as bytes.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    private static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

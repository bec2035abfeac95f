/*
 * Handles push SDK broadcasts by comparing the intent action with fixed action strings.
 * Registration, plain notifications, rich-push callbacks and connection changes are only logged. A
 * custom message whose extra JSON has type "2" or "3" posts a CertifyIdResquest on the RxBus. A
 * tapped notification opens a screen chosen by the same type field, but only while
 * UserConfig.readId() is non-empty. printBundle writes every extra to the debug log.
 */
package com.jalrarix.propertyconsultant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jalrarix.propertyconsultant.bean.CertifyIdResquest;
import com.jalrarix.propertyconsultant.bean.UserConfig;
import com.jalrarix.propertyconsultant.ui.activity.NewsActivity;
import com.jalrarix.propertyconsultant.ui.activity.SplashActivity;
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity;
import com.lanberen.commonlibrary.commonutils.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
	public static final String TAG = "JPushReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle
					.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[JPushReceiver] 接收Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
				.getAction())) {
			Log.d(TAG,
					"[JPushReceiver] 接收到推送下来的自定义消息: "
							+ bundle.getString("cn.jpush.android.MESSAGE"));
			printBundle(bundle);
			// The extra must be JSON with a "type" key; if that key is missing, a JSONException is
			// thrown and caught, and no event is posted.
			String extra = bundle.getString("cn.jpush.android.EXTRA");
			try {
				JSONObject object = new JSONObject(extra);
				String type = object.getString("type");
				if (type.equals("2")||type.equals("3")) {
					RxBus.getDefault().post(new CertifyIdResquest());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
				.getAction())) {
			Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知");
			Log.d(TAG,
					"[JPushReceiver] 接收到推送下来的通知的ID: "
							+ bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
			printBundle(bundle);
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
				.getAction())) {
			Log.d(TAG, "[JPushReceiver] 用户点击打开了通知");
			String extra = bundle.getString("cn.jpush.android.EXTRA");
			printBundle(bundle);
			// Without a stored user id the tap is logged but opens nothing.
			if (!TextUtils.isEmpty(UserConfig.readId())) {
				try {
					JSONObject object = new JSONObject(extra);
					String type = object.getString("type");
					if (type.equals("1")) {
						Intent resultIntent = new Intent(context, SplashActivity.class);
						// NEW_TASK is required because the context is not an activity. CLEAR_TOP
						// with SINGLE_TOP reuses a SplashActivity that is already on top instead
						// of stacking a second one.
						resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);
						resultIntent.putExtra("type", 2);
						context.startActivity(resultIntent);
					}else if (type.equals("2")||type.equals("3")) {//打开未读消息
						Intent resultIntent = new Intent(context, NewsActivity.class);
						resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(resultIntent);
					}else if (type.equals("4")) {//打开指定连接
						Intent resultIntent = new Intent(context, MyX5WebActivity.class);
						resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// If the "url" key is missing, getString throws before startActivity runs,
						// so the web screen does not open.
						resultIntent.putExtra("url", object.getString("url"));
						context.startActivity(resultIntent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent
				.getAction())) {
			Log.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: "
					+ bundle.getString("cn.jpush.android.EXTRA"));

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent
				.getAction())) {
			// Read from the intent rather than the bundle, and treated as false when the extra is
			// absent.
			boolean connected = intent.getBooleanExtra(
					"cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[JPushReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Log.d(TAG, "[JPushReceiver] Unhandled intent - "
					+ intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static void printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// The two keys known to hold an int and a boolean are read with typed getters; every other
		// key is read as a string.
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		Log.d(TAG, sb.toString());
	}

}

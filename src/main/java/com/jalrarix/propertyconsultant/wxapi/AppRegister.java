/*
 * Registers the app with WeChat under Params.weixinAppID each time this broadcast receiver fires.
 */
package com.jalrarix.propertyconsultant.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrarix.propertyconsultant.params.Params;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {

        //微信注册
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
        wxapi.registerApp(Params.weixinAppID);
    }
}

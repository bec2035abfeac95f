/*
 * Activity that WeChat launches to return results. onCreate passes the launching intent to
 * IWXAPI.handleIntent, which calls back into onReq or onResp. onResp maps the response's error
 * code to a toast and closes the activity. For a successful response that is not a login
 * (SendAuth) result, it also posts a ShareModel on RxBus half a second later, so listeners learn
 * that a share finished.
 */
package com.jalrarix.propertyconsultant.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.propertyconsultant.bean.ShareModel;
import com.jalrarix.propertyconsultant.params.Params;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate, before handleIntent dispatches any callback.
     */
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument false turns off WeChat's signature check for this API instance.
        api = WXAPIFactory.createWXAPI(this, Params.weixinAppID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("QQLoginActivity", "baseReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXEntryActivity", "BaseResp");

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A successful SendAuth response is ignored entirely: no toast, and the activity
                // is not finished.
                if (resp instanceof SendAuth.Resp) {
                } else {
                    Log.d("WXEntryActivity", "分享成功");
                    ToastUtils.showShort("分享成功");
                    finish();
                    // The delayed post is not tied to this activity, so it still runs after
                    // finish() has closed it.
                    new Handler().postDelayed(() -> {
                        //延迟通知分享完成
                        ShareModel shareModel = new ShareModel();
                        RxBus.getDefault().post(shareModel);
                    }, 500);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.d("WXEntryActivity", "用户取消");
                ToastUtils.showShort("用户取消");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.d("WXEntryActivity", "用户拒绝授权");
                ToastUtils.showShort("用户拒绝授权");
                finish();
                break;
            // Every other error code shows a generic toast and closes the activity.
            default:
                ToastUtils.showShort("未知错误");
                finish();
                break;
        }
    }
}

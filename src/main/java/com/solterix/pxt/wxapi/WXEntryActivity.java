/*
 * Entry point that the WeChat OpenSDK calls back. onCreate and onNewIntent hand the intent to the
 * app's shared IWXAPI, which calls onResp. An auth response with a code is sent to the wxlogin
 * request; on success the session is stored in SpUtils before the broadcast. Every path through
 * onResp ends by finishing the activity, and finishing waits for the request's answer.
 */
package com.solterix.pxt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solterix.pxt.App;
import com.solterix.pxt.bean.WxloginBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.WaitUI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat calls this back after LoginActivity's SendAuth request (and after a share): the auth code
 * is exchanged for the user's token, and LoginActivity is told by the "authlogin" broadcast.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handleIntent reports that it did not handle the intent, nothing will call back, so
        // the activity closes at once.
        if (!App.getIWXAPI().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when this instance is reused.
        setIntent(intent);
        App.getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses that are not SendAuth, such as share results, just close the screen. Only a
        // SendAuth response carries a login code.
        if (!(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // Only the failure paths cancel WaitUI here. The success path leaves it alone.
            WaitUI.cancel();
            // A user cancel and any other error code get different toasts.
            ToastUtil.showShort(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消登录" : "登录失败");
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", ((SendAuth.Resp) resp).code);
        HttpAction.getInstance().wxlogin(map).subscribe(new BaseObserver<WxloginBean>() {
            @Override
            public void onSuccess(WxloginBean bean) {
                // Token, consumerId and open_flag are written before the broadcast, so a receiver
                // reading SpUtils already sees them. setPackage keeps the broadcast inside this
                // app.
                SpUtils.put(WXEntryActivity.this, "user_token", bean.getData().getToken());
                SpUtils.put(WXEntryActivity.this, "consumerId", bean.getData().getConsumerId());
                SpUtils.put(WXEntryActivity.this, "open_flag", bean.getData().getOpen_flag());
                sendBroadcast(new Intent("authlogin").setPackage(getPackageName()).putExtra("userId", bean.getData().getConsumerId()));
                finish();
            }

            @Override
            public void onError(String msg) {
                // The server's error message is shown as it stands.
                WaitUI.cancel();
                ToastUtil.showShort(WXEntryActivity.this, msg);
                finish();
            }
        });
    }
}

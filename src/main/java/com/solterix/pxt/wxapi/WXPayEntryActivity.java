/*
 * Entry point for WeChat payment results. The intent is handed to the shared IWXAPI, and its
 * onResp posts a PaySuccessEntity on the default EventBus on success. Otherwise it shows one of
 * two toasts.
 */
package com.solterix.pxt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solterix.pxt.App;
import com.solterix.pxt.entity.PaySuccessEntity;
import com.solterix.pxt.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this back with the result of a PayReq: a paid order is posted to the order screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getIWXAPI().handleIntent(getIntent(), this);
        // The activity finishes right after handing the intent over, whatever the result, so it
        // does not stay on screen.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK counts as paid. A plain post reaches only subscribers registered at that
        // moment.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new PaySuccessEntity());
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.showShort(this, "支付已取消");
        } else {
            // Every code other than OK and user cancel gets the general failure toast.
            ToastUtil.showShort(this, "支付失败");
        }
    }
}

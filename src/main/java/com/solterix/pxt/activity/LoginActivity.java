/*
 * Login screen that requires the agreement checkbox before sending a WeChat SDK authorization
 * request, and that completes the login when an "authlogin" broadcast arrives. initView registers
 * the receiver and onDestroy unregisters it; the receiver closes the wait dialog opened on click,
 * opens MainActivity, sets the JPush alias to the user id from the broadcast and closes this
 * screen. initData turns the tail of the agreement text into two links that open the service
 * agreement and the privacy policy in WebViewActivity. The activity also registers with EventBus
 * in onResume and leaves it in onDestroy.
 */
package com.solterix.pxt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.solterix.pxt.App;
import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.entity.LoginEntity;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.WaitUI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_agreemt)
    TextView tvAgreemt;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.iv_wx_login)
    ImageView ivWxLogin;

    private Receiver receiver;

    @Override
    public void initView() {
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this custom action reach the receiver.
        intentFilter.addAction("authlogin");
        receiver = new Receiver();
        // only senders holding the app's signature permission (the app itself) reach it
        registerReceiver(receiver, intentFilter, "com.solterix.pxt.permission.AUTH_LOGIN", null);
    }

    @Override
    public void initData() {
        // Span offsets count back from the end of the layout text, so the text must be at least 18
        // characters long or setSpan throws. For a 30-character text the first link covers 12 to
        // 24 and the second 24 to 30.
        String strAgreemt = tvAgreemt.getText().toString();
        SpannableString spannableString = new SpannableString(strAgreemt);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle b = new Bundle();
                b.putString("title", "服务协议");
                b.putString("url", "https://docs.example/xieyi/login_pro.html");
                IntentUtils.toClass(mContext, WebViewActivity.class, b);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Links draw black and without underline instead of in the default link style.
                ds.setColor(getResources().getColor(R.color.black));
                ds.setUnderlineText(false);
            }
        }, strAgreemt.length() - 18, strAgreemt.length() - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle b = new Bundle();
                b.putString("title", "隐私政策");
                b.putString("url", "https://docs.example/xieyi/yinsi.html");
                IntentUtils.toClass(mContext, WebViewActivity.class, b);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.black));
                ds.setUnderlineText(false);
            }
        }, strAgreemt.length() - 6, strAgreemt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreemt.setText(spannableString);
        tvAgreemt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int setLayout() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and EventBus throws when the same
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // The toolbar back button acts like the system back key.
        onBackPressed();
    }

    @OnClick({R.id.iv_wx_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wx_login:
                // Login starts only once the agreement box is ticked; the wait dialog shown here
                // is closed by the receiver.
                if (cb.isChecked()==true) {
                    WaitUI.show(mContext);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wx_login_zhushou";
                    App.getIWXAPI().sendReq(req);
                } else {
                    ToastUtil.showShort(mContext, "请先同意协议");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void refresh(LoginEntity loginEntity) {

    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            WaitUI.cancel();
            IntentUtils.toClass(mContext, MainActivity.class);
            // Falls back to -1 when the broadcast carries no user id, which then becomes the alias
            // "-1".
            int userId = intent.getIntExtra("userId", -1);
            JPushInterface.setAliasAndTags(getApplicationContext(), userId + "", null, new TagAliasCallback() {
                @Override
                public void gotResult(int code, String s, Set<String> set) {
                    // Going by the log texts, 0 means success and 6002 a timeout; any other code
                    // is logged as an error.
                    switch (code) {
                        case 0:
                            Log.i("jp", "Set tag and alias success");
                            break;
                        case 6002:
                            Log.i("jp", "Failed to set alias and tags due to timeout. Try again after 60s.");
                            break;
                        default:
                            Log.e("jp", "Failed with errorCode = " + code);
                    }
                }
            });
            // Ends the login screen after handing off to MainActivity.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView.
        unregisterReceiver(receiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

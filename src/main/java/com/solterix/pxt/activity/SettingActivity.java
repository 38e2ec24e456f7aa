/*
 * Settings screen that opens the about and feedback pages, shows the customer-service contact, and
 * handles logout and account deletion. Both logout and deletion end the same way: they clear the
 * stored preferences but keep a few flags, finish every activity, call `deleteAlias` with
 * `userId`, and open `LoginActivity`. Deletion runs only after the server confirms it. Logout is
 * purely local.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.AppManager;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.widget.ExitDialog;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_zx)
    TextView tvzx;

    private int userId;

    @Override
    public void initData() {
        // The contact text is built from stored values. If nothing is stored, the label reads
        // "QQ：；工作时间：" with empty fields.
        String kf = (String) SpUtils.get(mContext, "kf", "");
        String kf_time = (String) SpUtils.get(mContext, "kf_time", "");
        tvKf.setText("QQ：" + kf + "；工作时间：" + kf_time);
        // If the extra is missing this is -1, and -1 is what later goes to
        // `JPushInterface.deleteAlias`.
        userId = getIntent().getIntExtra("userId", -1);
    }

    @Override
    public void initView() {
        setTitle_back("设置");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_setting_layout;
    }

    @OnClick({R.id.tv_about, R.id.tv_yj, R.id.tv_zx, R.id.tv_kf, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_about://关于我们
                IntentUtils.toClass(mContext, AboutActivity.class);
                break;
            case R.id.tv_yj://意见反馈
                IntentUtils.toClass(mContext, SuggestionActivity.class);
                break;
            case R.id.tv_kf://联系客服
                break;
            case R.id.tv_exit://退出登录
                ExitDialog exitDialog = new ExitDialog(mContext, "确认要退出登录吗？", "取消", "确定", new ExitDialog.OnClickListener() {


                    @Override
                    public void click() {
                        // These flags are read before the clear and written back afterwards, so
                        // they survive logout while everything else in the preferences is wiped.
                        int is_gg = (int) SpUtils.get(mContext, "is_gg", 0);
                        int open_flag = (int) SpUtils.get(mContext, "open_flag", 0);

                        SpUtils.clear(mContext);
                        AppManager.finishAllActivity();
                        JPushInterface.deleteAlias(mContext, userId);
                        // `ys` is always set to true after a logout, no matter what it held
                        // before.
                        SpUtils.put(mContext, "ys", true);
                        SpUtils.put(mContext, "is_gg", is_gg);
                        SpUtils.put(mContext, "open_flag", open_flag);
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                exitDialog.show();

                break;
            case R.id.tv_zx:
                ExitDialog cancelDialog = new ExitDialog(mContext, "您在示例商城的身份信息、账号信息等将被清空且无法恢复！", "取消", "注销", new ExitDialog.OnClickListener() {
                    @Override
                    public void click() {
                        zx();
                    }
                });
                cancelDialog.show();

                break;
        }
    }

    public void zx() {
        HttpAction.getInstance().consumer_cancellation().subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // Unlike logout, only `open_flag` (plus `ys`) is carried over. `is_gg` is lost on
                // account deletion.
                int open_flag = (int) SpUtils.get(mContext, "open_flag", 0);
                SpUtils.clear(mContext);
                AppManager.finishAllActivity();
                JPushInterface.deleteAlias(mContext, userId);
                SpUtils.put(mContext, "ys", true);
                SpUtils.put(mContext, "open_flag", open_flag);
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}

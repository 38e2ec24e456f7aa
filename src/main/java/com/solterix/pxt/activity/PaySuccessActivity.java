/*
 * Shows the payment-success screen, with buttons to return home or to share the goods. initView
 * reads the goods info from the intent, and initData labels the share button with the stored
 * reward. Sharing opens a WeChat web share for the goods and reports the share to the server. When
 * the server answers with share status 1, a reward dialog appears after a 1.5 second pause.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.GoodsInfoBean;
import com.solterix.pxt.bean.ShareBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.ShareUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.widget.ShareSuccessDialog;

import java.util.HashMap;
import java.util.Map;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_success_share)
    TextView tv_success_share;
    @BindView(R.id.tv_success_home)
    TextView tv_success_home;
    /**
     * Goods info from the intent extra "info"; sharing reads its URL, name, picture, goods id and
     * group buy id.
     */
    private GoodsInfoBean.DataBean info;
    private int shareReward;

    @Override
    public int setLayout() {
        return R.layout.activity_pay_success_layout;
    }

    @Override
    public void initView() {
        info = (GoodsInfoBean.DataBean) getIntent().getSerializableExtra("info");
    }

    @Override
    public void initData() {
        // The reward read from preferences is an integer divided by 100 before formatting: a
        // stored 250 is passed as 2.5, and when nothing is stored the default 0 is used.
        shareReward = (int) SpUtils.get(mContext, "0", 0);
        tv_success_share.setText("分享赚" + PriceUtils.format_price1((double) shareReward / 100) + "元");
    }

    @OnClick({R.id.tv_success_home, R.id.tv_success_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_success_home:
                IntentUtils.toClass(mContext, MainActivity.class);
                break;
            case R.id.tv_success_share:
                // The WeChat share is started before the server call, and share() runs whether or
                // not the user completes the share.
                ShareUtils.wXSceneWeb(info.getShareUrl(), info.getGoodsName(), true, info.getGoodsPic());
                share();
                break;
        }
    }

    public void share() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", info.getGoodsId() + "");
        map.put("groupBuyId", info.getGroupBuyId() + "");
        HttpAction.getInstance().share(map).subscribe(new BaseObserver<ShareBean>() {
            @Override
            public void onSuccess(ShareBean result) {
                // The pause runs on a new thread so the UI thread is not blocked, and the dialog
                // is then posted back with runOnUiThread because views must be shown from the UI
                // thread. An interrupted sleep only prints the trace and still shows the dialog.
                if (result.getData().getShareStatus() == 1) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new ShareSuccessDialog(PriceUtils.format_price1((double) shareReward / 100), mContext, new ShareSuccessDialog.OnClickListener() {
                                        @Override
                                        public void click() {

                                        }

                                        @Override
                                        public void clickCancel() {

                                        }
                                    }).show();
                                }
                            });
                        }
                    }).start();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

}

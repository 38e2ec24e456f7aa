/*
 * Shows the user's account page: avatar, name, ID and balance, loaded by consumer_info from
 * initData and again whenever a Tab4FragmentEntity event arrives. onClick sends each tapped view
 * to a screen, some carrying extras taken from consumerInfo. A stored open_flag decides whether
 * the gift banner and ll0 are shown. The fragment registers with EventBus in onResume and
 * unregisters in onDestroy.
 */
package com.solterix.pxt.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solterix.pxt.R;
import com.solterix.pxt.activity.GiftAreaActivity;
import com.solterix.pxt.activity.MyOrdersActivity;
import com.solterix.pxt.activity.PersonInfoActivity;
import com.solterix.pxt.activity.RevenueRecordActivity;
import com.solterix.pxt.activity.SettingActivity;
import com.solterix.pxt.activity.WithdrawalRecordActivity;
import com.solterix.pxt.activity.WithdrawalWxActivity;
import com.solterix.pxt.activity.YdhActivity;
import com.solterix.pxt.base.BaseFragment;
import com.solterix.pxt.bean.ConsumerInfoBean;
import com.solterix.pxt.entity.Tab4FragmentEntity;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab4Fragment extends BaseFragment {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_yct)
    TextView tvYct;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.tv_ybc)
    TextView tvYbc;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_gift_banner)
    ImageView ivGiftBanner;
    @BindView(R.id.rl_orders)
    RelativeLayout rlOrders;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.ll_0)
    LinearLayout ll0;

    /**
     * Profile from the last successful consumer_info call; it stays null until the first success.
     */
    private ConsumerInfoBean.DataBean consumerInfo;

    public static Tab4Fragment getInstance() {
        return new Tab4Fragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tab4_layout;
    }

    @Override
    protected void initView() {
        // An absent flag reads as 0 and hides both views. It is read only here, so a changed flag
        // shows only after the view is built again.
        int open_flag = (int) SpUtils.get(mContext, "open_flag", 0);
        if (open_flag == 0) {
            ivGiftBanner.setVisibility(View.GONE);
            ll0.setVisibility(View.GONE);
        } else {
            ivGiftBanner.setVisibility(View.VISIBLE);
            ll0.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        consumer_info();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume repeats on every return, and registering twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the onResume registration, the subscription lasts through pauses, so events
        // posted while the page is hidden still refetch the profile.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Tab4FragmentEntity tab4FragmentEntity) {
        consumer_info();
    }

    @OnClick({R.id.iv_gift_banner, R.id.tv_yct, R.id.tv_pt, R.id.tv_ybc, R.id.rl_orders, R.id.tv_tx, R.id.ll_1, R.id.ll_2, R.id.tv_nickname, R.id.rl_info, R.id.ll_0, R.id.ll_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gift_banner:                   //福利专区
                IntentUtils.toClass(mContext, GiftAreaActivity.class);
                break;
            case R.id.tv_yct:
                // orderType tells MyOrdersActivity which list to open with: tv_yct, tv_pt and
                // tv_ybc send 1, 2 and 3, and rl_orders sends 0.
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 1);
                IntentUtils.toClass(mContext, MyOrdersActivity.class, bundle);
                break;
            case R.id.tv_pt:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("orderType", 2);
                IntentUtils.toClass(mContext, MyOrdersActivity.class, bundle1);
                break;
            case R.id.tv_ybc:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("orderType", 3);
                IntentUtils.toClass(mContext, MyOrdersActivity.class, bundle2);
                break;
            case R.id.rl_orders:                        //查看所有订单
                Bundle bundle3 = new Bundle();
                bundle3.putInt("orderType", 0);
                IntentUtils.toClass(mContext, MyOrdersActivity.class, bundle3);
                break;
            case R.id.tv_tx:                            //微信提现
                // The tv_tx, ll_1, rl_info and ll_3 branches read consumerInfo, which is only set
                // in consumer_info()'s onSuccess; until then tv_tx, ll_1 and ll_3 do nothing.
                if (consumerInfo == null) {
                    break;
                }
                Bundle bundle4 = new Bundle();
                // The raw balance is passed, without the division by 100 used for display.
                bundle4.putDouble("money", consumerInfo.getBalance());
                IntentUtils.toClass(mContext, WithdrawalWxActivity.class, bundle4);
                break;
            case R.id.ll_1:                             //收益记录
                if (consumerInfo == null) {
                    break;
                }
                Bundle bundle5 = new Bundle();
                bundle5.putDouble("money", consumerInfo.getTotalIncome());
                IntentUtils.toClass(mContext, RevenueRecordActivity.class, bundle5);
                break;
            case R.id.ll_2:                             //提现记录
                IntentUtils.toClass(mContext, WithdrawalRecordActivity.class);
                break;
            case R.id.rl_info:                          //跳转个人中心
                Bundle bundle6 = new Bundle();
                // consumerInfo is put as it is, so the extra is null if the profile has not loaded
                // yet.
                bundle6.putSerializable("info", consumerInfo);
                IntentUtils.toClass(mContext, PersonInfoActivity.class, bundle6);
                break;
            case R.id.ll_3:                             //设置
                if (consumerInfo == null) {
                    break;
                }
                Bundle bundle7 = new Bundle();
                // The consumer id is sent under the key userId.
                bundle7.putInt("userId", consumerInfo.getConsumerId());
                IntentUtils.toClass(mContext, SettingActivity.class, bundle7);
                break;
            case R.id.ll_0:
                IntentUtils.toClass(mContext, YdhActivity.class);
                break;
        }
    }

    //获取用户信息
    public void consumer_info() {
        // The request carries no parameters here.
        HashMap<String, String> map = new HashMap<>();
        HttpAction.getInstance().consumer_info(map).subscribe(new BaseObserver<ConsumerInfoBean>() {
            @Override
            public void onSuccess(ConsumerInfoBean bean) {
                consumerInfo = bean.getData();
                // ic_default shows while the avatar loads and stays if the load fails.
                Glide.with(mContext).load(consumerInfo.getConsumerAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(civHead);
                tvNickname.setText(consumerInfo.getConsumerName());
                tvId.setText("ID:" + consumerInfo.getConsumerId());
                // Balance is divided by 100.0 before formatting; the floating division keeps
                // fractions, so 12345 becomes 123.45.
                tvBalance.setText(PriceUtils.format_price(consumerInfo.getBalance() / 100.0));
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });

    }
}

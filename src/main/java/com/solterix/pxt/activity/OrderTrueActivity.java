/*
 * Shows an order confirmation screen for one goods item, loads the user's default delivery
 * address, and starts a payment when the pay button is pressed. initData reads the item and its
 * spec text from the launching intent, fills the item views and requests the default address.
 * Choosing another address returns through onActivityResult with request code 10002. Both address
 * paths fill the same name, phone and address views, and the pay click reads them back and
 * requires each to be non-empty. Paying posts the order to the server and passes the returned
 * signed fields to the payment SDK; a PaySuccessEntity posted on EventBus then opens the success
 * screen and closes this one.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solterix.pxt.App;
import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.AddressDefaultBean;
import com.solterix.pxt.bean.AddressListBean;
import com.solterix.pxt.bean.GoodsInfoBean;
import com.solterix.pxt.bean.PayBean;
import com.solterix.pxt.entity.PaySuccessEntity;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.WaitUI;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderTrueActivity extends BaseActivity {

    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.rl_address_choose)
    RelativeLayout rlAddressChoose;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.rl_address_chooseed)
    RelativeLayout rlAddressChooseed;
    @BindView(R.id.iv_order_pic)
    ImageView ivOrderPic;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_all_money)
    TextView tvOrderAllMoney;
    @BindView(R.id.iv_order_pay)
    ImageView ivOrderPay;
    @BindView(R.id.tv_order_gg)
    TextView tvOrderGg;

    /**
     * The item passed in by the caller under "info"; it is read again for the order request and
     * forwarded to the success screen.
     */
    private GoodsInfoBean.DataBean info;
    /**
     * Spec text from the "bm" extra; it is shown as the item's spec and sent as goodsCategory.
     */
    private String bm;

    @Override
    public int setLayout() {
        return R.layout.activity_order_true_layout;
    }

    @Override
    public void initView() {
        setTitle_back("确认订单");
    }

    @Override
    public void initData() {
        bm = getIntent().getStringExtra("bm");
        // The caller must supply a serializable "info" extra, because the lines below use it
        // without a check.
        info = (GoodsInfoBean.DataBean) getIntent().getSerializableExtra("info");

        // The request is asynchronous, so the address views can still be hidden or empty while the
        // item views below are filled.
        address_default();

        //商品图片
        Glide.with(mContext).load(info.getGoodsPic())
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .into(ivOrderPic);
        //商品名称
        tvOrderTitle.setText(info.getGoodsName());
        //商品规格
        tvOrderGg.setText(bm);
        //商品零售价
        tvOrderMoney.setText("¥" + PriceUtils.format_price(info.getGoodsPrice() / 100.0));
        //合计金额
        tvOrderAllMoney.setText(PriceUtils.format_price(info.getGoodsPrice() / 100.0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's result is handled, so a cancelled pick leaves the current
        // address on screen.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            rlAddressChoose.setVisibility(View.GONE);
            rlAddressChooseed.setVisibility(View.VISIBLE);

            // The picker must return an AddressListBean.Data under "address_info". City name and
            // street are joined with no separator, so "CityA" and "Road 1" become "CityARoad 1".
            AddressListBean.Data addr_data = (AddressListBean.Data) data.getSerializableExtra("address_info");
            // address_id is updated here and in address_default, so it follows whichever address
            // was shown last.
            address_id = addr_data.getAddressId() + "";
            tvName.setText(addr_data.getName());
            tvPhone.setText(addr_data.getIphone());
            tvAddress.setText(addr_data.getCityname() + addr_data.getAddress());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the screen returns, and EventBus rejects registering the same
        // subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread so it can start an activity and finish this one; it fires for any
     * PaySuccessEntity posted while this screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PaySuccessEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        IntentUtils.toClass(mContext, PaySuccessActivity.class, bundle);
        finish();
    }

    @OnClick({R.id.rl_address_choose, R.id.rl_address_chooseed, R.id.iv_order_pay})
    public void onClick(View view) {
        // Both address rows open the same picker with bundle_address set to 1 and request code
        // 10002, which onActivityResult matches.
        switch (view.getId()) {
            case R.id.rl_address_choose:
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_address", 1);
                IntentUtils.toClass(OrderTrueActivity.this, AddressActivity.class, bundle, 10002);
                break;
            case R.id.rl_address_chooseed:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("bundle_address", 1);
                IntentUtils.toClass(OrderTrueActivity.this, AddressActivity.class, bundle1, 10002);
                break;
            case R.id.iv_order_pay:
                String consignee = tvName.getText().toString();
                String consigneePhone = tvPhone.getText().toString();
                String consigneeAddress = tvAddress.getText().toString();

                // These three text views are the only check that an address was chosen; if any is
                // empty, a prompt is shown instead of paying.
                if (!TextUtils.isEmpty(consignee) && !TextUtils.isEmpty(consigneePhone) && !TextUtils.isEmpty(consigneeAddress)) {
                    // goodsPrice is displayed divided by 100.0 but sent cast to int. For example,
                    // 1999 is shown through format_price(19.99) and posted as "1999".
                    pay("" + info.getGoodsId(), "" + info.getGroupBuyId(), tvName.getText().toString(),
                            tvPhone.getText().toString(), tvAddress.getText().toString(), (int) info.getGoodsPrice() + "", bm);
                } else {
                    ToastUtil.showShort(mContext, "请选择地址");
                }
                break;
        }
    }

    public void address_default() {
        Map<String, String> map = new HashMap<>();
        // The consumer id comes from SpUtils with -1 as the fallback and is cast to int before
        // being turned into a string, so a missing id is sent as "-1".
        map.put("consumerId", (int) SpUtils.get(mContext, "consumerId", -1) + "");
        HttpAction.getInstance().address_default(map).subscribe(new BaseObserver<AddressDefaultBean>() {
            @Override
            public void onSuccess(AddressDefaultBean addressDefaultBean) {
                // Any non-zero tag leaves the add-address row visible and the filled row hidden,
                // so the pay check fails until an address is picked.
                if (addressDefaultBean.getTag() == 0) {
                    //有默认地址
                    rlAddressChoose.setVisibility(View.GONE);
                    rlAddressChooseed.setVisibility(View.VISIBLE);
                    address_id = addressDefaultBean.getData().getAddressId() + "";
                    tvName.setText(addressDefaultBean.getData().getName());
                    tvPhone.setText(addressDefaultBean.getData().getIphone());
                    tvAddress.setText(addressDefaultBean.getData().getCityname() + addressDefaultBean.getData().getAddress());
                } else {
                    rlAddressChoose.setVisibility(View.VISIBLE);
                    rlAddressChooseed.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On failure the row visibility stays as it was and only the message is shown.
                ToastUtil.showShort(mContext, errorMsg);
            }
        });
    }

    private String address_id;

    /**
     * 提交支付
     */
    public void pay(String goodsId, String groupBuyId, String consignee, String consigneePhone, String consigneeAddress, String orderPrice, String goodsCategory) {
        // The wait dialog opens before the request and is cancelled in both callbacks.
        WaitUI.show(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId + "");
        map.put("groupBuyId", groupBuyId);
        map.put("consignee", consignee);
        map.put("consigneePhone", consigneePhone);
        map.put("consigneeAddress", consigneeAddress);
        map.put("orderPrice", orderPrice);
        map.put("goodsCategory", goodsCategory);
        HttpAction.getInstance().pay(map).subscribe(new BaseObserver<PayBean>() {
            @Override
            public void onSuccess(PayBean payBean) {
                // The server's payment fields are copied unchanged, one by one, into the SDK
                // request.
                PayBean.Data data = payBean.getData();
                WaitUI.cancel();
                ivOrderPay.setEnabled(true);
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.packageValue = data.getPackages();
                request.nonceStr = data.getNoncestr();
                request.timeStamp = data.getTimestamp();
                request.sign = data.getSign();
                // sendReq does not wait for the payment result; this screen leaves only when a
                // PaySuccessEntity event arrives.
                App.getIWXAPI().sendReq(request);
            }

            @Override
            public void onError(String errorMsg) {
                // The dialog is cancelled and the server's message is shown, and the screen stays
                // as it was so the user can try again.
                WaitUI.cancel();
                ivOrderPay.setEnabled(true);
                ToastUtil.showShort(mContext, errorMsg);
            }
        });
    }
}

/*
 * Confirms redemption of a gift at zero price and submits the order with a delivery address.
 * initData reads the gift from the "info" extra, shows it and asks the server for the default
 * address. Either that answer or a pick from AddressActivity (request 10002) fills the name, phone
 * and address views and sets address_id. The pay click checks address_id, then giftOrder_p sends
 * the gift id and the displayed consignee text. On success it opens YdhActivity and finishes; on
 * error it shows a toast.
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
import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.AddressDefaultBean;
import com.solterix.pxt.bean.AddressListBean;
import com.solterix.pxt.bean.GiftInfoBean;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.WaitUI;

import java.util.HashMap;
import java.util.Map;

public class OrderGiftTrueActivity extends BaseActivity {

    @BindView(R.id.iv_order_pic)
    ImageView ivOrderPic;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_all_money)
    TextView tvOrderAllMoney;
    @BindView(R.id.rl_address_choose)
    RelativeLayout rlAddressChoose;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address_chooseed)
    RelativeLayout rlAddressChooseed;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_order_pay)
    ImageView ivOrderPay;

    /**
     * Comes from the "info" extra and is used with no null check in initData and in the pay branch
     * of onClick.
     */
    private GiftInfoBean.DataBean info;
    /**
     * Stays null until an address arrives; once it is non-empty, the three address text views hold
     * that same address.
     */
    private String address_id;

    @Override
    public void initView() {
        setTitle_back("确认订单");
    }

    @Override
    public void initData() {
        // The extra must be a GiftInfoBean.DataBean; the lines that follow dereference it
        // directly.
        info = (GiftInfoBean.DataBean) getIntent().getSerializableExtra("info");
        // Runs asynchronously, so the gift details below render before the address answer arrives.
        address_default();
        Glide.with(mContext).load(info.getGiftPic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(ivOrderPic);
        tvOrderTitle.setText(info.getGiftName());
        // The price and the total are both fixed at zero on this screen.
        tvOrderMoney.setText("¥0.00");
        tvOrderAllMoney.setText("0.00");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_gift_true_layout;
    }

    @OnClick({R.id.rl_address_chooseed, R.id.rl_address_choose, R.id.iv_order_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both address rows open the picker with bundle_address 1 under request code 10002,
            // which onActivityResult matches.
            case R.id.rl_address_choose:
            case R.id.rl_address_chooseed:
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_address", 1);
                IntentUtils.toClass(this, AddressActivity.class, bundle, 10002);
                break;
            case R.id.iv_order_pay:
                // Sends the text currently shown in the name, phone and address views, which are
                // filled together with address_id from the default or a picked address.
                if (TextUtils.isEmpty(address_id)) {
                    ToastUtil.showShort(mContext, "请选择地址");
                } else {
                    giftOrder_p(info.getGiftId() + "", tvName.getText().toString(), tvPhone.getText().toString(), tvAddress.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current address and address_id
        // unchanged.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            rlAddressChoose.setVisibility(View.GONE);
            rlAddressChooseed.setVisibility(View.VISIBLE);
            // The picker returns the chosen address under the "address_info" extra; data must be
            // non-null here.
            AddressListBean.Data datas = (AddressListBean.Data) data.getSerializableExtra("address_info");
            address_id = datas.getAddressId() + "";
            tvName.setText(datas.getName());
            tvPhone.setText(datas.getIphone());
            // City and detail are joined with no separator, e.g. "X" and "Y" display as "XY", and
            // this text is what the order sends.
            tvAddress.setText(datas.getCityname() + datas.getAddress());
        }
    }


    public void address_default() {
        Map<String, String> map = new HashMap<>();
        // The stored consumerId falls back to -1 and is cast to int, so it must have been saved as
        // an Integer.
        int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
        map.put("consumerId", String.valueOf(consumerId));

        HttpAction.getInstance().address_default(map).subscribe(new BaseObserver<AddressDefaultBean>() {
            @Override
            public void onSuccess(AddressDefaultBean info) {
                // Tag 0 means a default address exists and is shown. Any other tag shows the
                // add-address row and leaves address_id as it was.
                if (info.getTag() == 0) {
                    rlAddressChoose.setVisibility(View.GONE);
                    rlAddressChooseed.setVisibility(View.VISIBLE);
                    address_id = info.getData().getAddressId() + "";
                    tvName.setText(info.getData().getName());
                    tvPhone.setText(info.getData().getIphone());
                    tvAddress.setText(info.getData().getCityname() + info.getData().getAddress());
                } else {
                    rlAddressChoose.setVisibility(View.VISIBLE);
                    rlAddressChooseed.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String message) {
                // On error only a toast appears; neither address row's visibility is changed.
                ToastUtil.showShort(mContext, message);
            }
        });
    }


    public void giftOrder_p(String giftId, String consignee, String consigneePhone, String consigneeAddress) {
        // Both outcomes cancel this dialog; on success the activity finishes.
        WaitUI.show(mContext);
        // The three consignee values are sent exactly as the text views display them.
        Map<String, String> map = new HashMap<>();
        map.put("giftId", giftId + "");
        map.put("consignee", consignee);
        map.put("consigneePhone", consigneePhone);
        map.put("consigneeAddress", consigneeAddress);
        HttpAction.getInstance().giftOrder_p(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WaitUI.cancel();
                IntentUtils.toClass(mContext, YdhActivity.class);
                finish();

            }

            @Override
            public void onError(String message) {
                WaitUI.cancel();
                // The pay button is enabled again so the user can retry after the toast.
                ivOrderPay.setEnabled(true);
                ToastUtil.showShort(mContext, message);

            }
        });
    }

}

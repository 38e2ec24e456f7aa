/*
 * Shows the details of one order and lets the user copy its order number and express tracking
 * number. initData reads the order id from the launching intent and calls order_info. order_info
 * requests the order through HttpAction and, on success, fills the bound views from the response's
 * data. The copy actions use whatever text the two number views hold at the moment of the click.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.OrderInfoBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.CopyUtils;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * PtSuccessActivity   拼团成功
 */
public class PtSuccessActivity extends BaseActivity {


    @BindView(R.id.iv_order_pic)
    ImageView ivOrderPic;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_gg)
    TextView tvOrderGg;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_wl)
    TextView tvWl;
    @BindView(R.id.tv_kd_no)
    TextView tvKdNo;
    @BindView(R.id.tv_kdno_copy)
    TextView tvKdnoCopy;
    @BindView(R.id.tv_dd_no)
    TextView tvDdNo;
    @BindView(R.id.tv_ddno_copy)
    TextView tvDdnoCopy;
    @BindView(R.id.tv_dh_date)
    TextView tvDhDate;
    @BindView(R.id.tv_sh_info)
    TextView tvShInfo;


    @Override
    public int setLayout() {
        return R.layout.activity_pt_success_layout;
    }

    @Override
    public void initView() {
        setTitle_back("拼团成功");
    }

    @Override
    public void initData() {

        // A missing "orderId" extra falls back to -1, so the request is still sent, with the
        // string "-1".
        order_info(getIntent().getIntExtra("orderId",-1)+"");


    }


    /**
     * Sends the id as the only "orderId" entry of the request map. The result comes back through
     * BaseObserver as either onSuccess or onError.
     */
    public void order_info(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);

        HttpAction.getInstance().order_info(map).subscribe(new BaseObserver<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean bean) {
                OrderInfoBean.DataBean dataBean=bean.getData();

                // ic_default serves as both the loading placeholder and the failure image.
                Glide.with(mContext)
                        .load(dataBean.getGoodsPic())
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default)
                        .into(ivOrderPic);

                tvOrderTitle.setText(dataBean.getGoodsName());
                tvOrderGg.setText(dataBean.getGoodsCategory());
                // The price is divided by 100.0 before formatting, so an order price of 1999 is
                // passed to format_price as 19.99 and shown after a ¥ sign.
                tvOrderMoney.setText("¥"+PriceUtils.format_price(dataBean.getOrderPrice()/100.0));
                tvWl.setText(dataBean.getExpressCompany());
                tvKdNo.setText(dataBean.getExpressNo());
                tvDdNo.setText(dataBean.getOrderNo());
                tvDhDate.setText(dataBean.getOrderTime());
                // Consignee name, phone and address are joined with plain commas, giving
                // name,phone,address.
                tvShInfo.setText(dataBean.getConsignee()+","+dataBean.getConsigneePhone()+","+dataBean.getConsigneeAddress());
            }

            @Override
            public void onError(String message) {
                // A failure only shows the message as a short toast, and the views keep their
                // layout text.
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    /**
     * If tapped before the order response arrives, these copy the number views' initial layout
     * text.
     */
    @OnClick({R.id.tv_ddno_copy, R.id.tv_kdno_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ddno_copy:
                CopyUtils.copyContentToClipboard(tvDdNo.getText().toString(),mContext);
                break;
            case R.id.tv_kdno_copy:
                CopyUtils.copyContentToClipboard(tvKdNo.getText().toString(),mContext);
                break;
        }
    }



}

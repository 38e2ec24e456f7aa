/*
 * Shows one order's details: the product picture, name and category, the order price, and the
 * dates and amounts of compensation and refund. initData reads the order id from the intent, and
 * order_info requests that order and fills every view in its success callback. A failure only
 * shows a toast and leaves the views as laid out.
 */
package com.solterix.pxt.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.OrderInfoBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class YbcActivity extends BaseActivity {
    @BindView(R.id.iv_order_pic)
    ImageView ivOrderPic;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_gg)
    TextView tvOrderGg;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_bc_date)
    TextView tvBcDate;
    @BindView(R.id.tv_bc_money)
    TextView tvBcMoney;
    @BindView(R.id.tv_tk_date)
    TextView tvTkDate;
    @BindView(R.id.tv_tk_money)
    TextView tvTkMoney;

    @Override
    public void initView() {
        setTitle_back("已奖励");

    }

    @Override
    public void initData() {
        // A missing extra gives -1, which is still sent, as the string "-1".
        order_info(getIntent().getIntExtra("orderId", -1) + "");
    }


    /**
     * 订单详情
     *
     * @param orderId
     */
    public void order_info(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpAction.getInstance().order_info(params).subscribe(new BaseObserver<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {
                OrderInfoBean.DataBean dataBean = orderInfoBean.getData();
                // The same default drawable shows while the image loads and when it fails.
                Glide.with(mContext).load(dataBean.getGoodsPic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(ivOrderPic);
                tvOrderTitle.setText(dataBean.getGoodsName());
                tvOrderGg.setText(dataBean.getGoodsCategory());
                // Amounts arrive in cents and are divided by 100.0 in floating point; for example,
                // 1999 becomes 19.99 before formatting and the ¥ prefix.
                tvOrderMoney.setText("¥" + PriceUtils.format_price(dataBean.getOrderPrice() / 100.0));
                // Dates are shown exactly as received, with no formatting.
                tvBcDate.setText(dataBean.getCompensateTime());
                tvBcMoney.setText("¥" + PriceUtils.format_price(dataBean.getOrderCompensate() / 100.0));
                tvTkDate.setText(dataBean.getRefundTime());
                tvTkMoney.setText("¥" + PriceUtils.format_price(dataBean.getOrderRefund() / 100.0));

            }

            @Override
            public void onError(String s) {
                ToastUtil.showShort(mContext, s);
            }
        });
    }


    @Override
    public int setLayout() {
        return R.layout.activity_ybc_layout;
    }

}

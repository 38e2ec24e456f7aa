/*
 * Binds order rows from the item layout. Each row shows the goods picture, a status label by order
 * status, order number, goods name and category, the price converted from cents, and a section
 * shown only for rewarded orders.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.OrderListBean;
import com.solterix.pxt.utils.PriceUtils;

public class MyOrdersAdapter extends BaseQuickAdapter<OrderListBean.RowsBean, BaseViewHolder> {

    public MyOrdersAdapter() {
        super(R.layout.item_my_orders_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RowsBean item) {
        // The default image covers loading and failure of the goods picture.
        Glide.with(mContext)
                .load(item.getGoodsPic())
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .into((ImageView) helper.getView(R.id.iv_order_pic));

        // Only statuses 2, 3 and 4 have a label. Any other status clears the one a recycled row
        // may still show.
        switch (item.getOrderStatus()) {
            case 2:
                helper.setText(R.id.tv_order_status, "已参团");
                break;
            case 3:
                helper.setText(R.id.tv_order_status, "拼团成功");
                break;
            case 4:
                helper.setText(R.id.tv_order_status, "已奖励");
                break;
            default:
                helper.setText(R.id.tv_order_status, "");
                break;
        }

        // The order price is in cents and divided as a double, so 1999 becomes 19.99 before
        // formatting behind the yuan sign.
        helper.setText(R.id.tv_order_no, item.getOrderNo())
                .setText(R.id.tv_order_title, item.getGoodsName())
                .setText(R.id.tv_order_gg, item.getGoodsCategory())
                .setText(R.id.tv_order_money, "¥" + PriceUtils.format_price((double) item.getOrderPrice() / 100));

        // In this adapter library, setGone shows the view when the flag is true and hides it as
        // GONE otherwise. So ll_ypc appears only for status 4.
        helper.setGone(R.id.ll_ypc, item.getOrderStatus() == 4);
    }
}

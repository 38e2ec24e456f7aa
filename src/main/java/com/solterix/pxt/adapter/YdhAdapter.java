/*
 * Binds gift order rows, each with the gift picture, the order number and the gift name.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.GiftOrderBean;

public class YdhAdapter extends BaseQuickAdapter<GiftOrderBean.DataBean, BaseViewHolder> {


    public YdhAdapter() {
        super(R.layout.item_ydh_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GiftOrderBean.DataBean item) {
        // ic_default is shown while the gift picture loads and when it fails to load.
        Glide.with(mContext)
                .load(item.getGiftPic())
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .into((ImageView) helper.getView(R.id.iv_order_pic));

        helper.setText(R.id.tv_order_no, item.getOrderNo())
                .setText(R.id.tv_order_title, item.getGiftName());

    }


}

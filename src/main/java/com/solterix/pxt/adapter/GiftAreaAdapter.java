/*
 * Binds gift rows into a list built from the item layout given to the base adapter. Each item's
 * picture URL is loaded into riv_pic through Glide, and its name is set into tv_name.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.GiftListBean;

/**
 * 礼品区 列表适配器
 */
public class GiftAreaAdapter extends BaseQuickAdapter<GiftListBean.RowsBean, BaseViewHolder> {

    public GiftAreaAdapter() {
        super(R.layout.item_gift_area_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.RowsBean item) {
        // Glide is tied to the adapter's context and loads the URL asynchronously. Calling into()
        // on a recycled row's ImageView replaces that view's earlier request, so a stale picture
        // does not land in the new row.
        Glide.with(mContext)
                .load(item.getGiftPic())
                .into((ImageView) helper.getView(R.id.riv_pic));

        helper.setText(R.id.tv_name, item.getGiftName());
    }
}

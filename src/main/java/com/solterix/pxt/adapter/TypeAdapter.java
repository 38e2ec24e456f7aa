/*
 * Binds category names in a side list. The selected category gets a white background and the
 * others get the text_type_bg colour.
 */
package com.solterix.pxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.GoodsClassListBean;

public class TypeAdapter extends BaseQuickAdapter<GoodsClassListBean.GoodsClassList, BaseViewHolder> {


    public TypeAdapter() {
        super(R.layout.item_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsClassListBean.GoodsClassList item) {
        // Both branches set the background, so a recycled row always takes the current item's
        // selection state.
        if (item.isSelector()) {
            helper.setBackgroundColor(R.id.ll, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll, mContext.getResources().getColor(R.color.text_type_bg));
        }
        helper.setText(R.id.tv_title, item.getGoodsClassName());
    }
}

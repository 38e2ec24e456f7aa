/*
 * Renders gift price-category chips whose look follows each item's isChoose flag, where 1 marks
 * the selected chip. Since convert only reads the flag, callers change the flags and refresh the
 * list to move the highlight.
 */
package com.solterix.pxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.GiftCategoryBean;

/**
 * 礼品区 单价分类列表
 */
public class GiftAreaDAdapter extends BaseQuickAdapter<GiftCategoryBean.DataBean, BaseViewHolder> {

    public GiftAreaDAdapter() {
        super(R.layout.item_gift_area_d_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftCategoryBean.DataBean item) {
        // Background and text colour are both set in each branch, so a recycled chip never keeps
        // the selected style.
        helper.setBackgroundRes(R.id.ll_1, item.isChoose == 1 ? R.drawable.ic_gift_area_choose_bg : R.drawable.shape_rectangle_fff_r20_bg);
        helper.setTextColor(R.id.tv_1, item.isChoose == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.s9));
        // The category name gets the yuan suffix, so a name of 10 reads as 10元.
        helper.setText(R.id.tv_1, item.getCategoryName() + "元");
    }
}

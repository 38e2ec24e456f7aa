/*
 * Shows one product specification as a title and a value pair.
 */
package com.solterix.pxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.GoodsInfoBeanNew;

public class FormatAdpter extends BaseQuickAdapter<GoodsInfoBeanNew.SpecsList, BaseViewHolder> {
    public FormatAdpter() {
        super(R.layout.item_product_format_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBeanNew.SpecsList item) {
        // The title and value are read directly from the item's fields.
        helper.setText(R.id.tv_format_title,item.title);
        helper.setText(R.id.tv_format_content,item.value);
    }
}

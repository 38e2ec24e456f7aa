/*
 * Binds one income record to each list row. The income type picks an icon and a title, and the row
 * then shows the record's creation time and its amount as a positive figure. Taps on the title go
 * to the adapter's item-child click listener, so the screen that owns this adapter handles them.
 */
package com.solterix.pxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.IncomeRecordListBean;
import com.solterix.pxt.utils.PriceUtils;

public class RevenueRecordAdapter extends BaseQuickAdapter<IncomeRecordListBean.RowsBean, BaseViewHolder> {


    public RevenueRecordAdapter() {
        super(R.layout.item_revenue_record_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IncomeRecordListBean.RowsBean item) {
        //收益类型 1:任务收益 2:签到收益 3:团队收益 4:团长收益 5:分享收益
        switch (item.getIncomeType()) {
            case 1:
                helper.setImageDrawable(R.id.iv_1, mContext.getResources().getDrawable(R.drawable.ic_revenue_0));
                helper.setText(R.id.tv_title, "任务收益");
                break;
            case 2:
                helper.setImageDrawable(R.id.iv_1, mContext.getResources().getDrawable(R.drawable.ic_revenue_1));
                helper.setText(R.id.tv_title, "签到收益");
                break;
            case 3:
                helper.setImageDrawable(R.id.iv_1, mContext.getResources().getDrawable(R.drawable.ic_revenue_2));
                helper.setText(R.id.tv_title, "团队收益");
                break;
            case 4:
                helper.setImageDrawable(R.id.iv_1, mContext.getResources().getDrawable(R.drawable.ic_revenue_3));
                helper.setText(R.id.tv_title, "团长收益");
                break;

            case 5:
                helper.setImageDrawable(R.id.iv_1, mContext.getResources().getDrawable(R.drawable.ic_revenue_4));
                helper.setText(R.id.tv_title, "分享收益");
                break;


        }


        // The amount is divided by 100 as a double before formatting, so 1250 reaches format_price
        // as 12.5, and the result gets a leading plus sign.
        helper.setText(R.id.tv_date, item.getCreateTime())
                .setText(R.id.tv_money, "+" + PriceUtils.format_price(item.getIncomePrice() / 100d))
        ;
        helper.addOnClickListener(R.id.tv_title);
    }
}

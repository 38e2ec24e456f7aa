/*
 * Binds withdrawal records, each showing its date, its amount and its review status.
 */
package com.solterix.pxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.CashOutInfoListBean;
import com.solterix.pxt.utils.PriceUtils;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<CashOutInfoListBean.RowsBean, BaseViewHolder> {


    public WithdrawalRecordAdapter() {
        super(R.layout.item_withdrawal_record_layout2);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CashOutInfoListBean.RowsBean item) {
        // The amount is divided by 100 as a double before formatting, so 5000 reaches format_price
        // as 50.0. An examine status of 0 shows "审核中", and any other value shows "审核成功".
        helper.setText(R.id.tv_date, item.getCreateTime())
                .setText(R.id.tv_money, PriceUtils.format_price(item.getCashOutPrice() / 100d))
                .setText(R.id.tv_sh_status, item.getExamineStatus() == 0 ? "审核中" : "审核成功");
        // The colour follows the same test as the status text: ffa311 for status 0 and s27c55f for
        // any other value.
        helper.setTextColor(R.id.tv_sh_status, item.getExamineStatus() == 0 ? mContext.getResources().getColor(R.color.ffa311) : mContext.getResources().getColor(R.color.s27c55f));
    }
}

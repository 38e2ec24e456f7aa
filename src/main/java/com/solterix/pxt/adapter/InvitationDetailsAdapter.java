/*
 * Lists invitation details. Each row shows the invited consumer's avatar and name, the reward
 * amount converted from cents, and a status text colour chosen by whether the consumer is new.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.ConsumerBean;
import com.solterix.pxt.utils.PriceUtils;

/**
 * 邀请明细的列表
 */
public class InvitationDetailsAdapter extends BaseQuickAdapter<ConsumerBean.DataBean.InviterListBean, BaseViewHolder> {

    public InvitationDetailsAdapter() {
        super(R.layout.item_invitation_details_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerBean.DataBean.InviterListBean item) {
        // The default image covers both loading and failure, so a missing avatar never leaves the
        // head view empty.
        Glide.with(mContext)
                .load(item.getConsumerAvatar())
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .into((ImageView) helper.getView(R.id.civ_head));

        // The price is in cents and cast to double before dividing, so 250 becomes 2.5 rather than
        // 2. The result is formatted and prefixed with a plus sign.
        helper.setText(R.id.tv_nickname, item.getConsumerName())
                .setText(R.id.tv_money, "+" + PriceUtils.format_price((double) item.getPrice() / 100));

        // Status 0 selects the orange colour; every other value selects the green one.
        helper.setTextColor(R.id.tv_task_status, item.getNewConsumerStatus() == 0 ? mContext.getResources().getColor(R.color.ffa311) : mContext.getResources().getColor(R.color.s27c55f));
    }
}

/*
 * Shows an order confirmation list with three row types registered against three layouts. Type 0
 * is a goods row, while types 1 and 2 are expand and collapse controls whose icon clicks go to the
 * adapter's child-click listener. The franchisee flag picks which price a goods row shows.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.activity.OrderTrueActivityNew;
import com.solterix.pxt.utils.PriceUtils;

import java.util.List;

public class OrderTrueAdapterNew extends BaseMultiItemQuickAdapter<OrderTrueActivityNew.Order, BaseViewHolder> {

    /**
     * Read only in convert, so rows already bound keep their old price until they are rebound
     * after the flag changes.
     */
    private int franchiseeFlag;

    public void setFranchiseeFlag(int franchiseeFlag) {
        this.franchiseeFlag = franchiseeFlag;
    }

    public OrderTrueAdapterNew(List<OrderTrueActivityNew.Order> data) {
        super(data);
        // Every Order's item type must be 0, 1 or 2 to map to one of these layouts.
        addItemType(0, R.layout.item_order_true_layout);
        addItemType(1, R.layout.item_order_true_more_layout);
        addItemType(2, R.layout.item_order_true_small_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTrueActivityNew.Order item) {
        // Switches on the holder's view type rather than on item fields, so each branch touches
        // only views its own layout has.
        switch (helper.getItemViewType()) {
            case 0:
                Glide.with(mContext)
                        .load(item.goodsList.getGoodsPic())
                        .error(R.drawable.ic_default)
                        .placeholder(R.drawable.ic_default)
                        .into((ImageView) helper.getView(R.id.iv_product));

                helper.setText(R.id.tv_name, item.goodsList.getGoodsName());
                // A minimum gross weight above zero shows the min~max range in jin. Otherwise the
                // text becomes a dash placeholder.
                if (item.goodsList.getGrossWeightMin() > 0) {
                    helper.setText(R.id.tv_gross_weight, "毛重:约" + item.goodsList.getGrossWeightMin() + "~" + item.goodsList.getGrossWeightMax() + "斤");
                } else {
                    helper.setText(R.id.tv_gross_weight,"毛重:--");
                }
                helper.setText(R.id.tv_num, "×" + item.goodsList.getCarNum() + " " + item.goodsList.getUnit());
                // Flag 0 uses the sell price and any other value the franchisee price. Either is
                // read as cents, so 1250 shows as 12.5 after formatting.
                helper.setText(R.id.tv_price, "¥" + PriceUtils.format_price((franchiseeFlag == 0 ? Double.valueOf(item.goodsList.getSellPrice()) : Double.valueOf(item.goodsList.getFranchiseePrice())) / 100));
                break;
            case 1:
                // Registers the icon so its taps reach the item-child click listener, where the
                // caller expands the list.
                helper.addOnClickListener(R.id.iv_more);
                break;
            case 2:
                // Same wiring for the collapse icon.
                helper.addOnClickListener(R.id.iv_pack_up);
                break;
        }
    }
}

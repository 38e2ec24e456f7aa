/*
 * Binds product rows for a category: picture, name, gross and net weight ranges, price with unit,
 * a cart count badge and an add button. The add button either warns that stock is short or passes
 * the product's cart limits to GoodsClassCarUtils.addCar. That call's callback writes the new
 * count into the badge.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.GoodsClassGoodsListBean;
import com.solterix.pxt.utils.GoodsClassCarUtils;
import com.solterix.pxt.utils.SpannableStringUtils;
import com.solterix.pxt.utils.ToastUtil;

public class TypeContentAdapter extends BaseQuickAdapter<GoodsClassGoodsListBean.Rows, BaseViewHolder> {


    public TypeContentAdapter() {
        super(R.layout.item_type_content_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsClassGoodsListBean.Rows item) {

        //毛重  净重

        Glide.with(mContext)
                .load(item.getGoodsPic())
                .error(R.drawable.ic_default)
                .placeholder(R.drawable.ic_default)
                .into((ImageView) helper.getView(R.id.iv_product));
        helper.setText(R.id.tv_product_name, item.getGoodsName());
        // Only the minimum gross weight picks the branch. Above zero, a minimum of 10 and a
        // maximum of 12 give "毛重:约10~12斤", and the net line follows the same pattern. Otherwise
        // both lines show "--".
        if (item.getGrossWeightMin() > 0) {
            helper.setText(R.id.tv_gross_weight, "毛重:" + "约" + item.getGrossWeightMin() + "~" + item.getGrossWeightMax() + "斤")
                    .setText(R.id.tv_box_leather, "净重:" + "约" + item.getNetWeightMin() + "~" + item.getNetWeightMax() + "斤");

        } else {
            helper.setText(R.id.tv_gross_weight, "毛重:--")
                    .setText(R.id.tv_box_leather, "净重:--");

        }


        helper
                .setText(R.id.tv_product_price_1, SpannableStringUtils.setTextSize(item.getSellPrice(), 38))
                .setText(R.id.tv_product_price_3, "/" + item.getUnit())
                .setText(R.id.tv_product_num, item.getCarNum() + "");
        // A count of 0 hides the badge and any other count shows it, so a recycled row always
        // takes this item's state.
        if (item.getCarNum() == 0) {
            helper.setVisible(R.id.tv_product_num, false);
        } else {
            helper.setVisible(R.id.tv_product_num, true);
        }

        // When stock is below the buyable number, the out-of-stock overlay is made visible and the
        // button only shows a "库存不足" toast. Each branch sets its own listener, which replaces any
        // listener left from a recycled row.
        if (item.getStock() < item.getCanBuyNumber()) {
            helper.setGone(R.id.fl_no_producting, true);
            helper.setOnClickListener(R.id.iv_add_product, view -> {
                ToastUtil.showShort(mContext, "库存不足");
            });
        } else {
            helper.setGone(R.id.fl_no_producting, false);
            helper.setOnClickListener(R.id.iv_add_product, view -> {
                // The arguments are the goods id, the current cart count, the step length, the
                // stock, the single number and the buyable number.
                GoodsClassCarUtils.addCar(mContext, item.getGoodsId(), item.getCarNum(), item.getStepLength(), item.getStock(), item.getSingleNumber(), item.getCanBuyNumber(), new GoodsClassCarUtils.ShopCarEditCallBack() {
                    @Override
                    public void callBack(int count) {
                        // The badge shows the count passed to the callback.
                        helper.setText(R.id.tv_product_num, count + "");
                    }

                    @Override
                    public void exceedMaxCallBack() {

                    }
                });
            });
        }

    }
}

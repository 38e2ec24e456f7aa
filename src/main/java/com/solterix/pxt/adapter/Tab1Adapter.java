/*
 * Binds a mixed list with two row kinds, chosen by each item's type. Type 0 is a goods card with
 * picture, name, date range and price. Type 1 is a product row with weight ranges, price, unit, a
 * cart count badge and an add button. Each item carries one bean per kind, and a row reads only
 * the bean for its own type. The add button either warns about stock or passes the product's cart
 * limits to ShopCarUtils.addCar, whose callback writes the new count back into the badge.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.fragment.Tab1Fragment;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.ShopCarUtils;
import com.solterix.pxt.utils.SpannableStringUtils;
import com.solterix.pxt.utils.ToastUtil;

import java.util.List;

public class Tab1Adapter extends BaseMultiItemQuickAdapter<Tab1Fragment.Tab1, BaseViewHolder> {

    public Tab1Adapter(List<Tab1Fragment.Tab1> data) {
        super(data);
        // These two type values are the ones convert switches on. Each type inflates its own
        // layout.
        addItemType(0, R.layout.item_tab1_layout);
        addItemType(1, R.layout.item_home_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Tab1Fragment.Tab1 item) {
        switch (item.getItemType()) {
            case 0:
                Glide.with(mContext)
                        .load(item.goodsListBean.getGoodsPic())
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default)
                        .into((ImageView) helper.getView(R.id.riv_pic));
                // The price is divided by 100 as a double before formatting, so 3990 reaches
                // format_price as 39.9. The date line joins the start and end times with " - ".
                helper.setText(R.id.tv_title, item.goodsListBean.getGoodsName())
                        .setText(R.id.tv_date, item.goodsListBean.getStartTime() + " - " + item.goodsListBean.getEndTime())
                        .setText(R.id.tv_money, PriceUtils.format_price(item.goodsListBean.getGoodsPrice() / 100d))
                ;
                break;
            case 1:
                Glide.with(mContext)
                        .load(item.homePageGoodsListBean.getGoodsPic())
                        .error(R.drawable.ic_default)
                        .placeholder(R.drawable.ic_default)
                        .into((ImageView) helper.getView(R.id.iv_product));
                helper.setText(R.id.tv_product_name, item.homePageGoodsListBean.getGoodsName());
                // Only the minimum gross weight decides the branch. Above zero, both ranges are
                // shown, so a minimum of 10 and a maximum of 12 gives "毛重:约10~12斤", and the net
                // line follows the same pattern. Otherwise both lines show "--".
                if (item.homePageGoodsListBean.getGrossWeightMin() > 0) {
                    helper.setText(R.id.tv_gross_weight, "毛重:" + "约" + item.homePageGoodsListBean.getGrossWeightMin() + "~" + item.homePageGoodsListBean.getGrossWeightMax() + "斤")
                            .setText(R.id.tv_box_leather, "净重:" + "约" + item.homePageGoodsListBean.getNetWeightMin() + "~" + item.homePageGoodsListBean.getNetWeightMax() + "斤");

                } else {
                    helper.setText(R.id.tv_gross_weight, "毛重:--")
                            .setText(R.id.tv_box_leather, "净重:--");

                }
                helper
                        .setText(R.id.tv_product_price_1, SpannableStringUtils.setTextSize(item.homePageGoodsListBean.getSellPrice(), 38))
                        .setText(R.id.tv_product_price_3, "/" + item.homePageGoodsListBean.getUnit())
                        .setText(R.id.tv_product_num, item.homePageGoodsListBean.getCarNum() + "");
                // A count of 0 hides the badge and any other count shows it. Both branches set
                // visibility, so a recycled row takes this item's state.
                if (item.homePageGoodsListBean.getCarNum() == 0) {
                    helper.setVisible(R.id.tv_product_num, false);
                } else {
                    helper.setVisible(R.id.tv_product_num, true);
                }

                // When stock is below the buyable number, the out-of-stock overlay is made visible
                // and the button only shows a toast. Each branch sets a new listener on the
                // button, which replaces the one a recycled row had.
                if (item.homePageGoodsListBean.getStock() < item.homePageGoodsListBean.getCanBuyNumber()) {
                    helper.setGone(R.id.fl_no_producting, true);
                    helper.setOnClickListener(R.id.iv_add_product, view -> {
                        ToastUtil.showShort(mContext, "库存不足");
                    });
                } else {
                    helper.setGone(R.id.fl_no_producting, false);
                    helper.setOnClickListener(R.id.iv_add_product, view -> {
                        // addCar receives the goods id, the current cart count, the step length,
                        // the stock, the single number, the buyable number and true. Its callBack
                        // count is written straight into the badge text.
                        ShopCarUtils.addCar(mContext, item.homePageGoodsListBean.getGoodsId(), item.homePageGoodsListBean.getCarNum(), item.homePageGoodsListBean.getStepLength(), item.homePageGoodsListBean.getStock(), item.homePageGoodsListBean.getSingleNumber(), item.homePageGoodsListBean.getCanBuyNumber(), true, new ShopCarUtils.ShopCarEditCallBack() {
                            @Override
                            public void callBack(int count) {
                                helper.setText(R.id.tv_product_num, count + "");
                            }

                            @Override
                            public void exceedMaxCallBack() {

                            }
                        });
                    });
                }


                break;
        }
    }
}

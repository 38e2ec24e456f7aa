/*
 * Binds a cart list made of two row types: title rows (TYPE_MAIN) and goods rows (TYPE_GOOD). A
 * tap on a title checkbox stores the new state on the item and reports the title, position and
 * state through mainCallBack. A tap on a goods checkbox updates the goods check state and reports
 * the position through itemCallBack. The plus and minus buttons are reported as child clicks.
 * Neither callback is null-checked before it is called, so both setters must run before the user
 * taps a checkbox. isDel changes how goods in check state 2 are drawn.
 */
package com.solterix.pxt.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.fragment.Tab5Fragment;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.widget.IMMListenerRelativeLayout;

import java.util.List;

public class CarAdapter extends BaseMultiItemQuickAdapter<Tab5Fragment.CartItem, BaseViewHolder> {
    private boolean isKeyHide; //是否隐藏
    EditText productNumEdit;
    Tab5Fragment.CartItem singleProduct;
    private int mOriginHeight;//原始高度
    private int mPreHeight;//上一次高度
    private Activity activity;
    private IMMListenerRelativeLayout immListenerRelativeLayout;
    private ItemCallBack itemCallBack;//购物车内部item的点击回调
    private MainCallBack mainCallBack;//购物车标题的点击回调
    /**
     * When this is true, goods with check state 2 are drawn like unchecked ones instead of with
     * the ic_no_selector drawable.
     */
    private boolean isDel;
    private String beforeText;

    /**
     * The given list becomes the adapter's data. Each row type maps to its layout through
     * addItemType below.
     */
    public CarAdapter(Activity activity, List<Tab5Fragment.CartItem> data , IMMListenerRelativeLayout immListenerRelativeLayout) {
        super(data);

        this.immListenerRelativeLayout = immListenerRelativeLayout;

        this.activity = activity;
        // 0: 标题, 1: 商品
        addItemType(Tab5Fragment.CartItem.TYPE_MAIN, R.layout.item_car_1_layout);
        addItemType(Tab5Fragment.CartItem.TYPE_GOOD, R.layout.item_car_2_layout);
    }

    //购物车标题的点击回调
    public interface MainCallBack {
        /**
         * This receives the title row's text, its holder position and the new check state after a
         * tap.
         */
        void main(String str, int position, boolean isCheck);
    }

    //购物车内部item的点击回调
    public interface ItemCallBack {
        /**
         * This receives the holder position of the goods row that was tapped.
         */
        void item(int position);
    }

    //总价计算的接口
    public interface TotalCallBack {
        void total();
    }

    public void setMainCallBack(MainCallBack mainCallBack) {
        this.mainCallBack = mainCallBack;
    }

    public void setItemCallBack(ItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    public EditText getProductNum() {
        return productNumEdit;
    }

    /**
     * The flag is read in convert, so it only affects rows that are bound after it is set.
     */
    public void setIsDel(boolean is){
        this.isDel = is;
    }

    public Tab5Fragment.CartItem getProductSingleNum() {
        return singleProduct;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Tab5Fragment.CartItem item) {
        // The view type chosen here comes from the item's type, as registered in the constructor.
        switch (holder.getItemViewType()) {
            case Tab5Fragment.CartItem.TYPE_MAIN:
                holder.setText(R.id.tv_title, item.title);
                if (item.isCheck()) {
                    holder.setChecked(R.id.cb_title, true);
                } else {
                    holder.setChecked(R.id.cb_title, false);
                }
                // By the time the click listener runs, the CheckBox has already toggled itself, so
                // isChecked() gives the new state that is copied into the item.
                holder.setOnClickListener(R.id.cb_title, v -> {
                    CheckBox checkBox = (CheckBox) v;
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(true);
                        item.setCheck(true);
                        //全选计算总价
                        mainCallBack.main(item.title, holder.getPosition(), true);
                    } else {
                        checkBox.setChecked(false);
                        item.setCheck(false);
                        //全选计算总价
                        mainCallBack.main(item.title, holder.getPosition(), false);
                    }
                });
                break;

            case Tab5Fragment.CartItem.TYPE_GOOD:

                CheckBox cb_product = holder.getView(R.id.cb_product);
                // Check state 1 shows the box checked. State 2, when not in delete mode, shows
                // ic_no_selector, unchecked and not clickable. Anything else, including state 2 in
                // delete mode, shows it unchecked.
                if (item.goodsList.isCheck() == 1) {
                    cb_product.setButtonDrawable(null);
                    holder.setChecked(R.id.cb_product, true);
                }else if(item.goodsList.isCheck() == 2 && !isDel){
                    cb_product.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_no_selector));
                    holder.setChecked(R.id.cb_product, false);
                    cb_product.setClickable(false);
                } else {
                    cb_product.setButtonDrawable(null);
                    holder.setChecked(R.id.cb_product, false);
                }

                Glide.with(mContext).load(item.goodsList.getGoodsPic()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into((ImageView) holder.getView(R.id.iv_product));
                holder.setText(R.id.tv_product_name, item.goodsList.getGoodsName());


                // Both weight lines depend only on the minimum gross weight; for example, a
                // minimum of 40 and a maximum of 45 gives "毛重：约40~45斤".
                if(item.goodsList.getGrossWeightMin()>0){
                    holder.setText(R.id.tv_gross_weight,"毛重："+"约"+item.goodsList.getGrossWeightMin()+"~"+item.goodsList.getGrossWeightMax()+"斤");
                    holder.setText(R.id.tv_box_leather, "净重："+"约"+item.goodsList.getNetWeightMin()+"~"+item.goodsList.getNetWeightMax()+"斤");
                }else {
                    holder.setText(R.id.tv_gross_weight,"毛重:--");
                    holder.setText(R.id.tv_box_leather, "净重:--");
                }

                TextView tvPriceKs= holder.getView(R.id.tv_price_ks);
                // The sell price is divided by 100 before formatting, so a value of 1250 is passed
                // to format_price as 12.5.
                tvPriceKs.setText("开市价:¥"+PriceUtils.format_price(Double.valueOf(item.goodsList.getSellPrice())/100)+"/"+item.goodsList.getUnit());

                holder.setText(R.id.tv_product_num, item.goodsList.getCarNum() + "");
                holder.setOnClickListener(R.id.cb_product, v -> {
                    CheckBox checkBox = (CheckBox) v;
                    if (checkBox.isChecked()) {
                        // A goods row in state 2 keeps its state on a tap, but itemCallBack still
                        // fires in every branch.
                        if(item.goodsList.isCheck()!=2){
                            checkBox.setChecked(true);
                            item.goodsList.setCheck(1);
                        }
                    } else {
                        if(item.goodsList.isCheck()!=2){
                            checkBox.setChecked(false);
                            item.goodsList.setCheck(0);
                        }
                    }
                    itemCallBack.item(holder.getPosition());
                });

                // Here setGone(id, true) makes the overlay visible. With a stock of 3 and a
                // canBuyNumber of 5, the overlay is shown.
                if (item.goodsList.getStock() < item.goodsList.getCanBuyNumber()) {
                    holder.setGone(R.id.fl_no_producting, true);
                }else {
                    holder.setGone(R.id.fl_no_producting, false);
                }

                // The plus and minus taps go to the adapter's child-click listener rather than to
                // either callback.
                holder.addOnClickListener(R.id.iv_add_product);
                holder.addOnClickListener(R.id.iv_minus_product);
        }
    }


    /**
     * 软键盘的显示和隐藏
     *
     * @param context 上下文
     * @param view    隐藏显示软键盘的view
     * @return 返回ture软键盘显示，false软键盘隐藏
     */
    public boolean isKeyboardVisbility(Context context, View view) {
        // hideSoftInputFromWindow returns true only if it actually hid the keyboard. The code then
        // shows the keyboard again, so the check ends by restoring what it found.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
            imm.showSoftInput(view, 0);
            //软键盘已弹出
            return true;
        }
        //软键盘未弹出
        return false;
    }
}

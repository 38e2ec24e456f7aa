/*
 * Shows the shopping cart as one flat list of group header rows and goods rows, and lets the user
 * select goods, change quantities, delete goods or go to order confirmation. The field list is
 * passed to CarAdapter and is cleared and rebuilt by every successful shoppingCart_list load; the
 * selection helpers walk it by index, treating a row with a title as a header and a row with
 * goodsList as goods. Goods selection is an int state: 0 unselected, 1 selected, and 2, which
 * select-all and group toggles leave untouched. Each selection change re-derives the header and
 * select-all boxes, and getTotal then refreshes the price label. Tapping tvManagerCar toggles a
 * delete mode that swaps the total bar for a delete button.
 */
package com.solterix.pxt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solterix.pxt.R;
import com.solterix.pxt.activity.OrderTrueActivityNew;
import com.solterix.pxt.adapter.CarAdapter;
import com.solterix.pxt.base.BaseFragment;
import com.solterix.pxt.bean.GoodsClassRefresh;
import com.solterix.pxt.bean.ShoppingCarLlistBean;
import com.solterix.pxt.entity.HomeListRefresh;
import com.solterix.pxt.entity.MainChooseRefresh;
import com.solterix.pxt.entity.ShoppCarRefresh;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.ShopCarUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.widget.ExitDialogNew;
import com.solterix.pxt.widget.IMMListenerRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab5Fragment extends BaseFragment {
    @BindView(R.id.tv_manager_car)
    TextView tvManagerCar;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll)
    IMMListenerRelativeLayout ll;
    private CarAdapter adapter;
    /**
     * Holds the quantity EditText from the last tv_product_num tap; only assigned in this class.
     */
    EditText editText;
    /**
     * Rows shown by the adapter; the callbacks' positions index into this same list.
     */
    private List<CartItem> list = new ArrayList<>();
    /**
     * Receives a copy of the rows after each successful load.
     */
    private List<CartItem> list_del = new ArrayList<>();

    public static Tab5Fragment getInstance() {
        return new Tab5Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so the check lets onResume run
        // any number of times.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Leaving the tab exits delete mode and reloads the cart, so the tab reopens in normal
        // mode.
        if (hidden) {
            setTvManagerCar();
        }
    }

    /**
     * Returns to normal mode. tvDel must be hidden before the reload, because the load marks goods
     * as state 2 only while tvDel is not visible.
     */
    public void setTvManagerCar() {
        llTotal.setVisibility(View.VISIBLE);
        tvDel.setVisibility(View.GONE);
        tvManagerCar.setText("管理购物车");
        adapter.setIsDel(false);
        shoppingCart_list();
    }

    /**
     * Enters delete mode and clears every goods selection, including state 2, so any goods can be
     * picked for deletion; the select-all box is then re-derived.
     */
    public void setTvDel() {
        llTotal.setVisibility(View.GONE);
        tvDel.setVisibility(View.VISIBLE);
        tvManagerCar.setText("完成");
        adapter.setIsDel(true);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).title!=null) {
                list.get(i).setCheck(false);
            }
            if (list.get(i).goodsList != null) {
                list.get(i).goodsList.setCheck(0);
            }
        }
        cbAllIsCheck();
        adapter.notifyDataSetChanged();
    }

    boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        rlv.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list object plus the IMMListenerRelativeLayout root.
        rlv.setAdapter(adapter = new CarAdapter(getActivity(), list, ll));
        // Each tap keeps its own row, so the callbacks below write to the row that was tapped for them.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CartItem item = (CartItem) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_add_product:
                    // ShopCarUtils gets the current count, step, stock and limits and reports the
                    // new count through callBack; the row's carNum is updated and the total
                    // recomputed.
                    ShopCarUtils.addCar(mContext, item.goodsList.getGoodsId(), item.goodsList.getCarNum(), item.goodsList.getStepLength(), item.goodsList.getStock(), item.goodsList.getSingleNumber(), item.goodsList.getCanBuyNumber(), false, new ShopCarUtils.ShopCarEditCallBack() {
                        @Override
                        public void callBack(int num) {
                            item.goodsList.setCarNum(num);
                            adapter.notifyDataSetChanged();
                            tvPrice.setText(format_price(getTotal()));
                        }

                        @Override
                        public void exceedMaxCallBack() {

                        }
                    });
                    break;
                case R.id.iv_minus_product:
                    // Same flow for decreasing; minusCar is given no stock value.
                    ShopCarUtils.minusCar(mContext, item.goodsList.getGoodsId(), item.goodsList.getCarNum(), item.goodsList.getStepLength(), item.goodsList.getCanBuyNumber(), false, new ShopCarUtils.ShopCarEditCallBack() {
                        @Override
                        public void callBack(int num) {
                            item.goodsList.setCarNum(num);
                            adapter.notifyDataSetChanged();
                            tvPrice.setText(format_price(getTotal()));
                        }

                        @Override
                        public void exceedMaxCallBack() {

                        }
                    });
                    break;
                case R.id.tv_product_num:
                    // Only keeps the tapped quantity field; no cart change happens on this tap.
                    editText = (EditText) view;
                    break;

            }
        });
        // Applies the box's new state to every header and to every goods row not in state 2.
        // Example: goods in states 0, 1, 2 become 1, 1, 2 when checked and 0, 0, 2 when cleared.
        cbAll.setOnClickListener(v -> {
            CheckBox cb = (CheckBox) v;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).title!=null) {
                    list.get(i).setCheck(cb.isChecked());
                } else {
                    if (list.get(i).goodsList.isCheck() != 2) {
                        list.get(i).goodsList.setCheck(cb.isChecked() ? 1 : 0);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            tvPrice.setText(format_price(getTotal()));
        });
        // Runs when the header at position is toggled. It sets the following goods rows to 1 or 0,
        // leaving state 2 alone, and stops at the first header whose title differs, so a later
        // header with the same title does not end the walk.
        adapter.setMainCallBack(new CarAdapter.MainCallBack() {
            @Override
            public void main(String title, int position, boolean isCheck) {
                for (int i = position + 1; i < list.size(); i++) {
                    if (list.get(i).title != null && !title.equals(list.get(i).title)) {
                        break;
                    }
                    if (list.get(i).goodsList != null) {
                        if (isCheck) {
                            if (list.get(i).goodsList.isCheck() != 2) {
                                list.get(i).goodsList.setCheck(1);
                            }
                        } else {
                            if (list.get(i).goodsList.isCheck() != 2) {
                                list.get(i).goodsList.setCheck(0);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                tvPrice.setText(format_price(getTotal()));
                cbAllIsCheck();
            }
        });
        // Runs after a single goods row changes; re-derives that row's group header and the
        // select-all box from the row states.
        adapter.setItemCallBack(new CarAdapter.ItemCallBack() {
            @Override
            public void item(int position) {
                tvPrice.setText(format_price(getTotal()));
                cbTitleIsCheck(position);
                cbAllIsCheck();
            }
        });
        tvDel.setText("删除");
    }

    /**
     * Walks back from position to the nearest header and checks it, then unchecks it if any goods
     * row before the next header is not in state 1. Example: a group with states 1 and 2 leaves
     * its header unchecked, because state 2 counts as unselected.
     */
    public void cbTitleIsCheck(int position) {
        for (int i = position; i >= 0; i--) {
            if (list.get(i).title != null) {
                list.get(i).setCheck(true);
                for (int j = i + 1; j < list.size(); j++) {
                    if (list.get(j).title == null) {
                        if (list.get(j).goodsList.isCheck() != 1) {
                            list.get(i).setCheck(false);
                        }
                    } else {
                        break;
                    }
                }
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks the box, then unchecks it for any unchecked header or any goods row not in state 1;
     * an empty list leaves it checked.
     */
    public void cbAllIsCheck() {
        cbAll.setChecked(true);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).title!=null) {
                if (!list.get(i).isCheck()) {
                    cbAll.setChecked(false);
                }
            } else {
                if (list.get(i).goodsList.isCheck() != 1) {
                    cbAll.setChecked(false);
                }
            }
        }
    }

    /**
     * Prices are integer hundredths: 1999 becomes 19.99 before PriceUtils formats it.
     */
    public String format_price(int price) {
        double p = Double.valueOf(price) / 100;
        return PriceUtils.format_price(p);
    }

    /**
     * Sums sellPrice × carNum over goods rows in state 1, in hundredths. Example: a selected row
     * at 250 × 3 plus an unselected row at 100 × 2 gives 750.
     */
    public int getTotal() {
        int price = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).goodsList != null) {
                if (list.get(i).goodsList.isCheck() == 1) {
                    int p = list.get(i).goodsList.getSellPrice();
                    price += p * list.get(i).goodsList.getCarNum();
                }
            }
        }
        return price;
    }

    /**
     * Counts selected goods rows, not quantities: two selected rows with carNum 5 each give 2.
     */
    public int getNum() {
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).goodsList != null) {
                if (list.get(i).goodsList.isCheck() == 1) {
                    num++;
                }
            }
        }
        return num;
    }

    @Override
    protected void initData() {

        shoppingCart_list();

    }

    @OnClick({R.id.iv_submit, R.id.tv_del, R.id.tv_go, R.id.tv_manager_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_submit:
                // Collects the goods in state 1 from the adapter's rows; with none selected,
                // nothing happens.
                List<ShoppingCarLlistBean.GoodsList> goodsList = new ArrayList<>();
                List<CartItem> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).goodsList != null && list.get(i).goodsList.isCheck() == 1) {
                        goodsList.add(list.get(i).goodsList);
                    }
                }
                if (goodsList.size() > 0) {
                    Bundle b = new Bundle();
                    // The cast holds because goodsList was built as an ArrayList; the total is
                    // passed as the already formatted label text.
                    b.putParcelableArrayList("goodsList", (ArrayList<? extends Parcelable>) goodsList);
                    b.putString("all_price", tvPrice.getText().toString());
                    IntentUtils.toClass(mContext, OrderTrueActivityNew.class, b);
                }
                break;
            case R.id.tv_del:
                // Builds comma-separated cart ids with a trailing comma, e.g. ids 12 and 15 give
                // "12,15,". An empty result means nothing is selected, and no dialog opens.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).goodsList != null && this.list.get(i).goodsList.isCheck() == 1) {
                        stringBuffer.append(this.list.get(i).goodsList.getShoppingCartId()).append(",");
                    }
                }
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    ExitDialogNew dialog = new ExitDialogNew(mContext, "确认要删除此商品吗？", mContext.getResources().getDrawable(R.drawable.ic_car_cancel), mContext.getResources().getDrawable(R.drawable.ic_car_del), new ExitDialogNew.OnClickListener() {
                        @Override
                        public void click() {
                            // Deletion runs only after the dialog is confirmed, using the ids
                            // collected when the button was tapped.
                            del_shoppingCart(stringBuffer.toString());
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_go:
                EventBus.getDefault().post(new MainChooseRefresh(0));
                break;
            case R.id.tv_manager_car:
                // The delete button's visibility serves as the mode flag: visible means delete
                // mode.
                boolean isShow = tvDel.isShown();
                if (isShow) {
                    setTvManagerCar();
                } else {
                    setTvDel();
                }
                break;
        }
    }

    /**
     * Any posted ShoppCarRefresh reloads the cart on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shoppCarRefresh(ShoppCarRefresh refresh) {
        shoppingCart_list();
    }

    public void shoppingCart_list() {
        Map<String, String> map = new HashMap<>();
        // consumerId is read from SpUtils as an int, with -1 when absent, and sent as a string.
        map.put("consumerId", (int) SpUtils.get(mContext, "consumerId", -1) + "");
        HttpAction.getInstance().shoppingCart_list(map).subscribe(new BaseObserver<ShoppingCarLlistBean>() {
            @Override
            public void onSuccess(ShoppingCarLlistBean bean) {
                list.clear();
                list_del.clear();
                boolean isEmpty = true;
                // Rebuilds the rows from scratch. A group with no goods gets no header. Every
                // goods row starts unselected, or, outside delete mode, in state 2 when
                // canBuyNumber exceeds stock.
                for (int i = 0; i < bean.getData().size(); i++) {
                    List<ShoppingCarLlistBean.GoodsList> goods = bean.getData().get(i).getGoodsList();
                    if (goods.size() > 0) {
                        list.add(new CartItem(CartItem.TYPE_MAIN, bean.getData().get(i).getLabel(), null));
                    }
                    for (int j = 0; j < goods.size(); j++) {
                        if (tvDel.getVisibility() != View.VISIBLE && goods.get(j).getCanBuyNumber() > goods.get(j).getStock()) {
                            goods.get(j).setCheck(2);
                        } else {
                            goods.get(j).setCheck(0);
                        }
                        list.add(new CartItem(CartItem.TYPE_GOOD, null, goods.get(j)));
                        isEmpty = false;
                    }
                }
                list_del.addAll(list);
                // The "go shopping" area appears only when no group returned any goods.
                if (isEmpty) {
                    llGo.setVisibility(View.VISIBLE);
                } else {
                    llGo.setVisibility(View.GONE);
                }
                // Fresh rows hold no state-1 goods, so the computed total is 0 after every load.
                adapter.replaceData(list);
                tvPrice.setText(format_price(getTotal()));
                cbAllIsCheck();
            }

            @Override
            public void onError(String msg) {
                // On failure, only the message is shown, and the rows stay as they were.
                ToastUtil.showShort(mContext, msg);
            }


        });

    }

    public void del_shoppingCart(String shoppingCartIds) {
        Map<String, String> map = new HashMap<>();
        map.put("shoppingCartIds", shoppingCartIds);
        HttpAction.getInstance().del_shoppingCart(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // After a successful delete, reloads this cart and posts GoodsClassRefresh and
                // HomeListRefresh for other subscribers.
                shoppingCart_list();
                EventBus.getDefault().post(new GoodsClassRefresh());
                EventBus.getDefault().post(new HomeListRefresh());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }

        });
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_5_layout;
    }

    /**
     * A header row has TYPE_MAIN, a title and a null goodsList; a goods row has TYPE_GOOD, a null
     * title and its goods. check is the header's own flag, while goods selection is kept in
     * goodsList.
     */
    public class CartItem implements MultiItemEntity {
        public int type;
        public String title;
        public ShoppingCarLlistBean.GoodsList goodsList;
        public static final int TYPE_MAIN = 0;
        public static final int TYPE_GOOD = 1;
        public boolean check;

        public CartItem(int type, String title, ShoppingCarLlistBean.GoodsList goodsList) {
            this.type = type;
            this.title = title;
            this.goodsList = goodsList;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * MultiItemEntity exposes this type so a multi-type adapter can choose the row view.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }
}

/*
 * Runs the order confirmation screen: it takes the total and the cart goods from the launching
 * intent, lists them in a RecyclerView with an address header and a note and price footer, and
 * submits the order for WeChat payment. initView builds the adapter over orderList and the header
 * and footer views. initData must run after it, because it writes into the footer's price view and
 * fills the list. The default address is fetched on load and can be replaced through
 * AddressActivity under request code 10002; address_id and the header text fields then gate the
 * pay button.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solterix.pxt.App;
import com.solterix.pxt.R;
import com.solterix.pxt.adapter.OrderTrueAdapterNew;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.AddressDefaultBean;
import com.solterix.pxt.bean.AddressListBean;
import com.solterix.pxt.bean.GoodsClassRefresh;
import com.solterix.pxt.bean.OrderCheckFreightBean;
import com.solterix.pxt.bean.PayBeanNew;
import com.solterix.pxt.bean.ShoppingCarLlistBean;
import com.solterix.pxt.entity.HomeListRefresh;
import com.solterix.pxt.entity.ShoppCarRefresh;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.WaitUI;
import com.solterix.pxt.widget.ExitDialogNew;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderTrueActivityNew extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * The header and footer views below are not bound by ButterKnife; initView looks them up in
     * the inflated header and footer layouts, so they are null until initView has run.
     */
    EditText tvNote;
    TextView tvPrice;
    TextView tv_add_address;
    RelativeLayout ll_address;
    TextView tv_name;
    TextView tv_phone;
    TextView tv_address;
    /**
     * Holds the total exactly as passed in the intent extra "all_price"; it is shown in both price
     * views, but the pay path reads the displayed text instead of this field.
     */
    private String allPrice;
    private List<ShoppingCarLlistBean.GoodsList> goodsLists;
    private OrderTrueAdapterNew orderTrueAdapter;
    /**
     * Empty until the default address loads with tag 0 or the user picks one; while it is empty,
     * the pay tap shows the choose-address toast instead of submitting.
     */
    private String address_id;
    /**
     * Backing list of the adapter, which holds this same list, so changes only appear after
     * notifyDataSetChanged. Until expanded it holds at most the first four goods plus a type 1
     * toggle row.
     */
    private List<Order> orderList = new ArrayList<>();
    /**
     * Goods from the fifth onward, held back until the expand tap appends them to orderList; it is
     * not emptied by that tap, so a later expand appends the same entries again.
     */
    private List<Order> orderList_ = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_order_true_layout_new;
    }

    @Override
    public void initView() {
        setTitle_back("确认订单");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        orderTrueAdapter = new OrderTrueAdapterNew(orderList);
        rlv.setAdapter(orderTrueAdapter);

        // Inflated with a null parent because the adapter attaches it as a header; both the empty
        // add prompt and the filled address box get this activity as click listener, so either
        // opens the address picker.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.heard_order_true_layout, null, false);
        tv_add_address = headerView.findViewById(R.id.tv_add_address);
        ll_address = headerView.findViewById(R.id.ll_address);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_phone = headerView.findViewById(R.id.tv_phone);
        tv_address = headerView.findViewById(R.id.tv_address);
        tv_add_address.setOnClickListener(this);
        ll_address.setOnClickListener(this);

        // Only the note field and the price text come from the footer; the pay button ivPay is a
        // bound view of the activity layout, not part of the footer.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_order_true_layout, null, false);
        tvNote = footerView.findViewById(R.id.tv_note);
        tvPrice = footerView.findViewById(R.id.tv_price);
        ivPay.setOnClickListener(this);

        // With a header added, adapter positions are offset by one from orderList; the child click
        // handler below switches on view ids and does not use the position.
        orderTrueAdapter.addHeaderView(headerView);
        orderTrueAdapter.addFooterView(footerView);

        orderTrueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Expanding: index 4 is the type 1 toggle row placed by initData, so removing it
                // and appending the held-back goods gives the full list, then a type 2 row is
                // added at the end. With six goods, [g0..g3, toggle] becomes [g0..g5, type 2],
                // seven entries.
                if (view.getId() == R.id.iv_more) {
                    orderList.remove(4);
                    orderList.addAll(orderList_);
                    orderTrueAdapter.notifyDataSetChanged();
                    orderList.add(new Order(2, null));
                } else if (view.getId() == R.id.iv_pack_up) {
                    for(int i = goodsLists.size(); i >= 4; i--){
                        orderList.remove(orderList.size() - 1);
                    }
                    orderTrueAdapter.notifyDataSetChanged();
                    orderList.add(new Order(1, null));
                }
            }
        });
    }

    @Override
    public void initData() {
        // The total and the goods come only from the intent; the goods are read as a Parcelable
        // list under "goodsList".
        allPrice = getIntent().getStringExtra("all_price");
        goodsLists = getIntent().getParcelableArrayListExtra("goodsList");
        tvPrice.setText("¥" + allPrice);
        tvAllPrice.setText(allPrice + "");

        // Splits the goods at index 4: the first four become visible type 0 rows; if there is a
        // fifth, a type 1 toggle row takes position 4 and every item from the fifth on goes to
        // orderList_. With three goods no toggle row is added; with five, orderList is [g0..g3,
        // toggle] and orderList_ holds g4.
        for (int i = 0; i < goodsLists.size(); i++) {
            if(i < 4) {
                orderList.add(new Order(0, goodsLists.get(i)));
            }else if(i == 4){
                orderList.add(new Order(1, null));
                orderList_.add(new Order(0, goodsLists.get(i)));
            }else if(i > 4){
                orderList_.add(new Order(0, goodsLists.get(i)));
            }
        }

        // The address request is asynchronous; until it answers, address_id stays empty and a pay
        // tap is rejected with the choose-address toast.
        address_default();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 returns a note; an empty or missing note leaves the current note text
        // unchanged.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(data.getStringExtra("note"))) {
                tvNote.setText(data.getStringExtra("note"));
            }
        } else if (requestCode == 10002 && resultCode == RESULT_OK) {
            // Request 10002 returns the chosen address as a Serializable AddressListBean.Data; the
            // header switches from the add prompt to the address box and address_id is replaced,
            // so the next pay uses this address.
            tv_add_address.setVisibility(View.GONE);
            ll_address.setVisibility(View.VISIBLE);

            AddressListBean.Data info = (AddressListBean.Data) data.getSerializableExtra("address_info");
            address_id = info.getAddressId() + "";
            tv_name.setText(info.getName());
            tv_phone.setText(info.getIphone());
            // City name and street address are joined with no separator, and this same text is
            // what the pay tap later sends as getAddress.
            tv_address.setText(info.getCityname() + info.getAddress());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_note:
                IntentUtils.toClass(this, AddNoteActivity.class, 10001);
                break;
            case R.id.iv_pay:
                // The pay path reads name, phone and address back from the header views, so the
                // values sent are those of the address shown last.
                String mName = tv_name.getText().toString();
                String mPhone = tv_phone.getText().toString();
                String mAddress = tv_address.getText().toString();
                if (TextUtils.isEmpty(address_id) || TextUtils.isEmpty(mName) || TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mAddress)) {
                    ToastUtil.showShort(mContext, "请选择收货地址");
                } else {
                    // The total is multiplied by 100 and rounded to whole cents: "12.5" becomes
                    // 1250 and "19.99" 1999.
                    long allPrice = Math.round(Double.valueOf(tvAllPrice.getText().toString()) * 100);
                    // The local allPrice above comes from the displayed total and shadows the
                    // String field. Cart IDs are joined with a trailing comma: IDs 7 and 9 give
                    // "7,9,".
                    StringBuffer shopCartID = new StringBuffer();
                    for (int i = 0; i < goodsLists.size(); i++) {
                        shopCartID.append(goodsLists.get(i).getShoppingCartId());
                        shopCartID.append(",");
                    }

                    String note = tvNote.getText().toString();
                    // The price goes to pay as the cent amount in text form, e.g. "1999".
                    pay(shopCartID.toString(), address_id, mName, mPhone, mAddress, allPrice + "", note);
                }
                break;
            case R.id.tv_add_address:
            case R.id.ll_address:
                //跳转地址页面，选择地址
                Bundle bundle2 = new Bundle();
                // bundle_address set to 1 is passed to AddressActivity, whose pick comes back
                // under request 10002 to onActivityResult.
                bundle2.putInt("bundle_address", 1);
                IntentUtils.toClass(this, AddressActivity.class, bundle2, 10002);
                break;
        }
    }

    public void address_default() {
        Map<String, String> map = new HashMap<>();
        // The consumer id comes from preferences, defaulting to -1 when none is stored, and is
        // sent as text.
        map.put("consumerId", ((int) SpUtils.get(mContext, "consumerId", -1)) + "");
        HttpAction.getInstance().address_default(map).subscribe(new BaseObserver<AddressDefaultBean>() {
            @Override
            public void onSuccess(AddressDefaultBean result) {
                // Tag 0 means a default address exists and fills the header box; any other tag
                // shows the add-address prompt and leaves address_id as it was.
                if (result.getTag() == 0) {
                    tv_add_address.setVisibility(View.GONE);
                    ll_address.setVisibility(View.VISIBLE);
                    address_id = result.getData().getAddressId() + "";
                    tv_name.setText(result.getData().getName());
                    tv_phone.setText(result.getData().getIphone());
                    tv_address.setText(result.getData().getCityname() + result.getData().getAddress());
                } else {
                    tv_add_address.setVisibility(View.VISIBLE);
                    ll_address.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    /**
     * Asks the server whether freight applies for this address and estimated price, then shows a
     * confirmation dialog; only its confirm callback submits, building the same trailing-comma
     * cart ID list and calling pay with the values passed in.
     */
    public void order_checkFreight(final String mName, final String mPhone, final String mAddress, final long allPrice) {
        Map<String, String> map = new HashMap<>();
        map.put("consumerId", ((int) SpUtils.get(mContext, "consumerId", -1)) + "");
        map.put("addressId", address_id + "");
        map.put("estimatePrice", allPrice + "");
        HttpAction.getInstance().order_checkFreight(map).subscribe(new BaseObserver<OrderCheckFreightBean>() {
            @Override
            public void onSuccess(OrderCheckFreightBean result) {
                String title = "";
                // A freightStatus of 0 selects the message that a delivery fee applies; any other
                // value selects the free-delivery message.
                if (result.getFreightStatus() == 0) {
                    //需要支付30元
                    title = "尊敬的客户，您本单未满400元，另需支付30元配送费！";
                } else {
                    //免运费
                    title = "尊敬的客户，您的订单已免配送费！";
                }

                ExitDialogNew dialog = new ExitDialogNew(mContext, title,
                        mContext.getResources().getDrawable(R.drawable.ic_exit_canel),
                        mContext.getResources().getDrawable(R.drawable.ic_exit_true),
                        new ExitDialogNew.OnClickListener() {
                            @Override
                            public void click() {
                                StringBuffer shopCartID = new StringBuffer();
                                for (int i = 0; i < goodsLists.size(); i++) {
                                    shopCartID.append(goodsLists.get(i).getShoppingCartId());
                                    shopCartID.append(",");
                                }

                                String note = tvNote.getText().toString();
                                pay(shopCartID.toString(), address_id, mName, mPhone, mAddress, allPrice + "", note);
                            }
                        });
                dialog.show();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    /**
     * Posts the order fields as a string map, with a wait indicator shown until either callback
     * cancels it. On success, the response's partner id, prepay id, package, nonce, timestamp and
     * sign are copied into a WeChat PayReq and sent through the shared IWXAPI from App.
     */
    public void pay(String shoppingCartIds, String addressId, String getPpl, String getIphone, String getAddress, String orderPrice, String consumerRemark) {
        WaitUI.show(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("consumerId", ((int) SpUtils.get(mContext, "consumerId", -1)) + "");
        map.put("shoppingCartIds", shoppingCartIds);
        map.put("addressId", addressId);
        map.put("getPpl", getPpl);
        map.put("getIphone", getIphone);
        map.put("getAddress", getAddress);
        map.put("orderPrice", orderPrice);
        map.put("consumerRemark", consumerRemark);
        HttpAction.getInstance().payNew(map).subscribe(new BaseObserver<PayBeanNew>() {
            @Override
            public void onSuccess(PayBeanNew result) {
                WaitUI.cancel();
                ivPay.setEnabled(true);
                String appId = "YOUR_WECHAT_APP_ID";
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = result.getData().getPartnerid();
                request.prepayId = result.getData().getPrepayid();
                request.packageValue = result.getData().getPackages();
                request.nonceStr = result.getData().getNoncestr();
                request.timeStamp = result.getData().getTimestamp();
                request.sign = result.getData().getSign();
                App.getIWXAPI().sendReq(request);

                // The three refresh events are posted on both success and error, so listeners for
                // goods, home and cart refreshes reload whether or not the order was created.
                EventBus.getDefault().post(new GoodsClassRefresh());
                EventBus.getDefault().post(new HomeListRefresh());
                EventBus.getDefault().post(new ShoppCarRefresh());
            }

            @Override
            public void onError(String error) {
                WaitUI.cancel();
                ivPay.setEnabled(true);
                ToastUtil.showLong(mContext, error);

                EventBus.getDefault().post(new GoodsClassRefresh());
                EventBus.getDefault().post(new HomeListRefresh());
                EventBus.getDefault().post(new ShoppCarRefresh());
            }
        });
    }

    /**
     * List entry for the multi-type adapter. Its type doubles as the item view type: 0 for a goods
     * row carrying goodsList, 1 for the expand toggle and 2 for the row appended after expanding.
     * Non-goods rows carry a null goodsList.
     */
    public static class Order implements MultiItemEntity {

        public Order(int type, ShoppingCarLlistBean.GoodsList goodsList) {
            this.type = type;
            this.goodsList = goodsList;
        }

        public int type;//1：代表view展开收起  0：代表item
        public ShoppingCarLlistBean.GoodsList goodsList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ShoppingCarLlistBean.GoodsList getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(ShoppingCarLlistBean.GoodsList goodsList) {
            this.goodsList = goodsList;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

}

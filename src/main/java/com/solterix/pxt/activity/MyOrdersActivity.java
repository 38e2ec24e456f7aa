/*
 * Shows the user's orders as a paged list filtered by status tab. initView maps the "orderType"
 * extra to an orderStatus and selects the matching tab. setSelectNormal restyles the tabs, resets
 * pageNum to 1 and calls order_list. Pull-to-refresh resets to page 1 and load-more advances one
 * page, both through order_list. order_list replaces the list for page 1 and appends for later
 * pages, reading the shared pageNum and orderStatus fields when its response arrives. Tapping a
 * row opens a detail screen chosen by that row's status.
 */
package com.solterix.pxt.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.pxt.R;
import com.solterix.pxt.adapter.MyOrdersAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.OrderListBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class MyOrdersActivity extends BaseActivity {
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_yct)
    TextView tvYct;
    @BindView(R.id.tv_ptcg)
    TextView tvPtcg;
    @BindView(R.id.tv_ybc)
    TextView tvYbc;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * 1-based page index; tab changes and refresh reset it to 1, load-more raises it and a failed
     * request lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Server status filter; 0 stands for all orders and is sent as an empty value.
     */
    private int orderStatus = 0;
    private MyOrdersAdapter myOrdersAdapter;

    @Override
    public void initView() {

        // Maps the caller's tab index to a status, e.g. orderType 1 gives orderStatus 2 with tvYct
        // selected; an unknown index falls back to all orders.
        switch (getIntent().getIntExtra("orderType", 0)) {
            case 0:
                orderStatus = 0;
                setSelectNormal(tvAllOrder);
                break;
            case 1:
                orderStatus = 2;
                setSelectNormal(tvYct);
                break;
            case 2:
                orderStatus = 3;
                setSelectNormal(tvPtcg);
                break;
            case 3:
                orderStatus = 4;
                setSelectNormal(tvYbc);
                break;
            default:
                orderStatus = 0;
                setSelectNormal(tvAllOrder);

                break;
        }
        setTitle_back("我的订单");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        myOrdersAdapter = new MyOrdersAdapter();
        rlv.setAdapter(myOrdersAdapter);
        // Only rows with status 3 or 4 open a screen, each receiving the row's orderId; status 2
        // and any other status do nothing on tap.
        myOrdersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on MyOrdersAdapter holding OrderListBean.RowsBean items.
                OrderListBean.RowsBean rowsBean = (OrderListBean.RowsBean) adapter.getData().get(position);
                if (rowsBean.getOrderStatus() == 2) {
                } else if (rowsBean.getOrderStatus() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", rowsBean.getOrderId());
                    IntentUtils.toClass(mContext, PtSuccessActivity.class, bundle);
                } else if (rowsBean.getOrderStatus() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", rowsBean.getOrderId());
                    IntentUtils.toClass(mContext, YbcActivity.class, bundle);
                }
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the list instead of appending to it.
                pageNum = 1;
                order_list();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request (and stepped back if it fails);
                // onSuccess reads pageNum to choose between replacing and appending.
                pageNum++;
                order_list();
            }
        });
    }

    @Override
    public void initData() {
        order_list();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_orders_layout;
    }

    @OnClick({R.id.tv_all_order, R.id.tv_ptcg, R.id.tv_ybc, R.id.tv_yct})
    public void onClick(View v) {
        // Each branch sets orderStatus before setSelectNormal, because that method reloads and
        // order_list reads the field; tapping the current tab reloads it too.
        switch (v.getId()) {
            case R.id.tv_all_order:
                orderStatus = 0;
                setSelectNormal(tvAllOrder);
                break;
            case R.id.tv_yct:
                orderStatus = 2;
                setSelectNormal(tvYct);
                break;
            case R.id.tv_ptcg:
                orderStatus = 3;
                setSelectNormal(tvPtcg);
                break;
            case R.id.tv_ybc:
                orderStatus = 4;
                setSelectNormal(tvYbc);
                break;
        }
    }

    /**
     * Restores all four tabs to 14sp, default typeface and no drawable, then gives the chosen one
     * a bottom underline drawable with 18px padding at 17sp bold. It ends by reloading page 1 for
     * the current orderStatus.
     */
    public void setSelectNormal(TextView radioButton) {
        tvAllOrder.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvYct.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvPtcg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvYbc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        tvAllOrder.setTextSize(14);
        tvYct.setTextSize(14);
        tvPtcg.setTextSize(14);
        tvYbc.setTextSize(14);

        tvAllOrder.setTypeface(Typeface.DEFAULT);
        tvYct.setTypeface(Typeface.DEFAULT);
        tvPtcg.setTypeface(Typeface.DEFAULT);
        tvYbc.setTypeface(Typeface.DEFAULT);

        // Loaded with no theme (null); it is placed at the bottom position of the chosen tab.
        Drawable shape = this.getResources().getDrawable(R.drawable.ic_orders_bline, null);
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, shape);
        radioButton.setCompoundDrawablePadding(18);
        radioButton.setTextSize(17);
        radioButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        pageNum = 1;
        order_list();

    }

    public void order_list() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        // E.g. orderStatus 3 sends "3", while 0 sends "" for no filter.
        map.put("orderStatus", orderStatus != 0 ? orderStatus + "" : "");
        // Captured so onSuccess can compare the status this request was made for with the tab
        // selected when it answers.
        final int status = orderStatus;
        HttpAction.getInstance().order_list(map).subscribe(new BaseObserver<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean orderListBean) {
                // a late answer for a tab left since then is dropped
                if (status != orderStatus) {
                    return;
                }
                // Only the first page toggles the empty view; its rows replace whatever was shown
                // before.
                if (pageNum == 1) {
                    if (orderListBean.getRows().size() > 0) {
                        setNoEmpty();
                    } else {
                        setEmpty();
                    }
                    myOrdersAdapter.replaceData(orderListBean.getRows());
                } else {
                    // Appends only while fewer rows are loaded than the server total. E.g. with
                    // total 25 and pageSize 10, page 3 arrives with 20 rows loaded and adds 5;
                    // page 4 arrives with 25 loaded, shows the toast and appends nothing.
                    if (myOrdersAdapter.getData().size() >= orderListBean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                    } else {
                        myOrdersAdapter.addData(orderListBean.getRows());
                    }
                }
                // Both are finished because the request may have come from either gesture or from
                // a tab change.
                srl.finishLoadMore();
                srl.finishRefresh();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
                // a failed load-more asks for the same page next time
                if (pageNum > 1) {
                    pageNum--;
                }
                srl.finishLoadMore();
                srl.finishRefresh();
            }
        });
    }

}

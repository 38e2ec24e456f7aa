/*
 * Shows the user's list of redeemed gifts and opens a detail screen for the one that is tapped.
 * initView sets up a vertical list and a click handler that passes the tapped order's giftOrderId
 * to YdhDetailsActivity. initData then sends one request. A non-empty result replaces the list
 * contents, and an empty result switches to the empty state. The refresh and load-more listeners
 * only change pageNum, and both gestures are switched off, so the list is loaded once per screen.
 */
package com.solterix.pxt.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.pxt.R;
import com.solterix.pxt.adapter.YdhAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.GiftOrderBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 兑换商品
 */
public class YdhActivity extends BaseActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private YdhAdapter ydhAdapter;
    /**
     * pageNum starts at 1 and is changed only by the refresh and load-more listeners; giftOrder
     * sends neither value with its request.
     */
    private int pageNum=1, pageSize=10;


    @Override
    public void initView() {
        setTitle_back("已兑换礼品");

        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is created and assigned in the same expression, so the click handler and
        // giftOrder both work on this one instance.
        rlv.setAdapter(ydhAdapter=new YdhAdapter());
        ydhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData() returns the adapter's current rows, so position indexes the list last
                // passed to replaceData; the cast is needed because the listener receives a raw
                // adapter.
                GiftOrderBean.DataBean itemBean= (GiftOrderBean.DataBean) adapter.getData().get(position);

                Bundle bundle=new Bundle();
                // The key "giftOrderId" must match the extra that YdhDetailsActivity reads with
                // getIntExtra.
                bundle.putInt("giftOrderId",itemBean.getGiftOrderId());
                IntentUtils.toClass(mContext,YdhDetailsActivity.class,bundle);
            }
        });

        srl.setOnRefreshListener(refreshLayout -> pageNum = 1);
        srl.setOnLoadMoreListener(refreshLayout -> pageNum++);

        // With both gestures disabled, the listeners above never fire from user swipes.
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        giftOrder();
    }



    /**
     * 已兑换列表
     */
    public void giftOrder(){
        HttpAction.getInstance().giftOrder()
                .subscribe(new BaseObserver<GiftOrderBean>() {
                    @Override
                    public void onSuccess(GiftOrderBean baseDataBean) {
                        // replaceData swaps out the whole list rather than appending. When the
                        // size is 0, no rows are set and the empty view is shown instead.
                        if(baseDataBean.getData().size()>0){
                            setNoEmpty();
                            ydhAdapter.replaceData(baseDataBean.getData());
                        }else {
                            setEmpty();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the list keeps whatever it already held, and the message is
                        // shown as a short toast.
                        ToastUtil.showShort(mContext,message);
                    }
                });
    }



    @Override
    public int setLayout() {
        return R.layout.activity_ydh_layout;
    }
}

/*
 * Loads and shows the home screen. Three requests fill the banner, the group-buy rows and the home
 * goods rows, and a pull-to-refresh or a HomeListRefresh event repeats them. The two goods replies
 * land in separate lists, and each success rebuilds the adapter from both, so the requests may
 * finish in either order and the group-buy rows still come first. A HomeRefresh event patches one
 * home goods' cart count in place without a reload. Clicks open a detail screen chosen by row
 * type.
 */
package com.solterix.pxt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solterix.pxt.R;
import com.solterix.pxt.activity.ProductDetailsActivity;
import com.solterix.pxt.activity.ProductDetailsActivityNew;
import com.solterix.pxt.adapter.ImageTab1BannerAdapter;
import com.solterix.pxt.adapter.Tab1Adapter;
import com.solterix.pxt.base.BaseFragment;
import com.solterix.pxt.bean.BannerBean;
import com.solterix.pxt.bean.CustomerServiceInfoBean;
import com.solterix.pxt.bean.GoodsClassGoodsListBean;
import com.solterix.pxt.bean.GoodsListBean;
import com.solterix.pxt.bean.HomePageGoodsListBean;
import com.solterix.pxt.entity.HomeListRefresh;
import com.solterix.pxt.entity.HomeRefresh;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home: the banner, then the group-buy goods (rows of type 0) and the home goods (type 1).
 */
public class Tab1Fragment extends BaseFragment {
    private Banner banner;
    private SmartRefreshLayout srl;
    private Tab1Adapter tab1Adapter;
    /**
     * Kept apart so one reply can replace its own rows without touching the other's; showRows
     * joins them.
     */
    private final List<Tab1> groupRows = new ArrayList<>();
    private final List<Tab1> homeRows = new ArrayList<>();

    public static Tab1Fragment getInstance() {
        return new Tab1Fragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_1_layout;
    }

    @Override
    protected void initView() {
        banner = rootView.findViewById(R.id.banner_home);
        // Ties the banner to this fragment's lifecycle so its looping follows the fragment.
        banner.addBannerLifecycleObserver(this);
        srl = rootView.findViewById(R.id.srl_home);
        RecyclerView rlv = rootView.findViewById(R.id.rlv_home);
        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        tab1Adapter = new Tab1Adapter(new ArrayList<>());
        rlv.setAdapter(tab1Adapter);
        tab1Adapter.setOnItemClickListener((adapter, view, position) -> {
            Tab1 item = tab1Adapter.getItem(position);
            Bundle bundle = new Bundle();
            // Group-buy rows open ProductDetailsActivity and home rows open
            // ProductDetailsActivityNew, each with the goodsId of the bean that row holds.
            if (item.getItemType() == 0) {
                bundle.putInt("goodsId", item.goodsListBean.getGoodsId());
                IntentUtils.toClass(mContext, ProductDetailsActivity.class, bundle);
            } else {
                bundle.putInt("goodsId", item.homePageGoodsListBean.getGoodsId());
                IntentUtils.toClass(mContext, ProductDetailsActivityNew.class, bundle);
            }
        });
        // A pull reloads all three parts; the customer service info is fetched once, in initData
        // only.
        srl.setOnRefreshListener(refreshLayout -> load());
    }

    @Override
    protected void initData() {
        load();
        customerService_info();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so this check keeps repeated
        // resumes from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeListRefresh homeListRefresh) {
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeRefresh homeRefresh) {
        // Only home rows are patched, because group-buy rows have a null homePageGoodsListBean.
        // Every matching row is updated, so a goods listed twice gets both counts changed.
        for (Tab1 item : tab1Adapter.getData()) {
            if (item.homePageGoodsListBean != null && item.homePageGoodsListBean.getGoodsId() == homeRefresh.getGoodsId()) {
                item.homePageGoodsListBean.setCarNum(homeRefresh.getNum());
                // Redraws the whole list once per match. For example, goodsId 7 with num 3 sets
                // carNum to 3 on the row holding goods 7 and then redraws.
                tab1Adapter.notifyDataSetChanged();
            }
        }
    }

    private void load() {
        banner();
        goods_list();
        homePage_goodsList();
    }

    private Map<String, String> pageMap() {
        Map<String, String> map = new HashMap<>();
        // The cast unboxes the stored value, so it expects an Integer, and -1 is the default
        // passed in. The number becomes a string, so 42 becomes "42".
        map.put("consumerId", (int) SpUtils.get(mContext, "consumerId", -1) + "");
        // Always asks for the first page of 20; nothing here requests later pages.
        map.put("pageNum", "1");
        map.put("pageSize", "20");
        return map;
    }

    private void showRows() {
        // Copies groupRows first so the group-buy rows lead; replaceData gets a new list rather
        // than either field.
        List<Tab1> rows = new ArrayList<>(groupRows);
        rows.addAll(homeRows);
        tab1Adapter.replaceData(rows);
        srl.finishRefresh();
    }

    private void banner() {
        HttpAction.getInstance().banner().subscribe(new BaseObserver<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bean) {
                // Collects only the picture strings and gives the banner a new adapter each time,
                // replacing the old pictures.
                List<String> pics = new ArrayList<>();
                for (BannerBean.DataBean dataBean : bean.getData()) {
                    pics.add(dataBean.getBannerPic());
                }
                banner.setAdapter(new ImageTab1BannerAdapter(pics));
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    private void goods_list() {
        HttpAction.getInstance().goods_list(pageMap()).subscribe(new BaseObserver<GoodsListBean>() {
            @Override
            public void onSuccess(GoodsListBean bean) {
                // Clearing first means a reply replaces the earlier rows instead of appending to
                // them, so repeated refreshes do not duplicate rows.
                groupRows.clear();
                for (GoodsListBean.RowsBean row : bean.getRows()) {
                    groupRows.add(new Tab1(row, null));
                }
                showRows();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
                // Ends the refresh on failure too, since showRows will not run for this reply.
                srl.finishRefresh();
            }
        });
    }

    private void homePage_goodsList() {
        HttpAction.getInstance().homePage_goodsList(pageMap()).subscribe(new BaseObserver<HomePageGoodsListBean>() {
            @Override
            public void onSuccess(HomePageGoodsListBean bean) {
                // The same clear-then-fill as goods_list, for the type 1 rows.
                homeRows.clear();
                for (GoodsClassGoodsListBean.Rows row : bean.getRows()) {
                    homeRows.add(new Tab1(null, row));
                }
                showRows();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
                srl.finishRefresh();
            }
        });
    }

    /**
     * The customer service contact, shown by the settings screen.
     */
    private void customerService_info() {
        HttpAction.getInstance().customerService_info().subscribe(new BaseObserver<CustomerServiceInfoBean>() {
            @Override
            public void onSuccess(CustomerServiceInfoBean bean) {
                // Stored under "kf" and "kf_time". A failure leaves any earlier stored values in
                // place, since onError does nothing.
                SpUtils.put(mContext, "kf", bean.getData().getQq());
                SpUtils.put(mContext, "kf_time", bean.getData().getWorkTime());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * A home row: a group-buy goods (type 0) or a home goods (type 1).
     */
    public static class Tab1 implements MultiItemEntity {
        public GoodsListBean.RowsBean goodsListBean;
        public GoodsClassGoodsListBean.Rows homePageGoodsListBean;

        public Tab1(GoodsListBean.RowsBean goodsListBean, GoodsClassGoodsListBean.Rows homePageGoodsListBean) {
            this.goodsListBean = goodsListBean;
            this.homePageGoodsListBean = homePageGoodsListBean;
        }

        @Override
        public int getItemType() {
            // A row built with a group-buy bean is type 0, otherwise type 1, so a row with both
            // beans null would count as a home row.
            return goodsListBean != null ? 0 : 1;
        }
    }
}

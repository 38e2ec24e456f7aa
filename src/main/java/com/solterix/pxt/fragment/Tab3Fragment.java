/*
 * Drives a two-level goods category browser: a row of top-level class tabs in llType, the chosen
 * tab's sub-classes in rlvType, and a paged goods list in rlvTypeContent with pull-to-refresh and
 * load-more. initData calls goodsClass_list, whose success handler builds the tabs and calls
 * selector. selector records the tab index in type, loads its sub-classes and then posts
 * setTypeItem(0). setTypeItem stores goodsContentClassId, resets pageNum and calls
 * goodsClass_goodsList, which fills or extends the goods list. EventBus events update cart counts
 * in place or reload the whole tree.
 */
package com.solterix.pxt.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solterix.pxt.R;
import com.solterix.pxt.activity.ProductDetailsActivityNew;
import com.solterix.pxt.adapter.TypeAdapter;
import com.solterix.pxt.adapter.TypeContentAdapter;
import com.solterix.pxt.base.BaseFragment;
import com.solterix.pxt.bean.GoodsClassGoodsListBean;
import com.solterix.pxt.bean.GoodsClassListBean;
import com.solterix.pxt.bean.GoodsClassRefresh;
import com.solterix.pxt.entity.HomeRefresh;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab3Fragment extends BaseFragment {

    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.rlv_type_content)
    RecyclerView rlvTypeContent;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private TypeAdapter typeAdapter;
    private TypeContentAdapter typeContentAdapter;

    /**
     * Category tree from the last successful goodsClass_list call; it is null until then, and both
     * setTypeItem and selector index into it.
     */
    private GoodsClassListBean goodsClassListBean;

    private int goodsClassId;
    /**
     * Index into goodsClassListBean.getData() of the selected top-level tab, set only by selector;
     * setTypeItem uses it to find which sub-class list a position refers to.
     */
    private int type = 0;
    /**
     * 1-based page of the goods list last requested; it is reset to 1 on refresh or a new
     * sub-class, raised on load-more, and stepped back when a later page brings nothing new or
     * fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Sub-class id whose goods are shown, reused by refresh and load-more; it stays 0 until
     * setTypeItem first runs.
     */
    private int goodsContentClassId;

    public static Tab3Fragment getInstance() {
        return new Tab3Fragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_3_layout;
    }

    @Override
    protected void initView() {
        LinearLayoutManager typeManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rlvType.setLayoutManager(typeManager);
        typeAdapter = new TypeAdapter();
        rlvType.setAdapter(typeAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rlvTypeContent.setLayoutManager(llm);
        typeContentAdapter = new TypeContentAdapter();
        rlvTypeContent.setAdapter(typeContentAdapter);

        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            setTypeItem(position);
        });
        typeContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's goodsId goes to the product details screen together with isF2 set
            // to true.
            GoodsClassGoodsListBean.Rows rowsBean = (GoodsClassGoodsListBean.Rows) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("goodsId", rowsBean.getGoodsId());
            bundle.putBoolean("isF2", true);
            IntentUtils.toClass(mContext, ProductDetailsActivityNew.class, bundle);
        });

        // Refresh and load-more share goodsClass_goodsList, whose callbacks end both indicators.
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            goodsClass_goodsList(goodsContentClassId);
        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            goodsClass_goodsList(goodsContentClassId);
        });
    }

    /**
     * position indexes the sub-class list of the top-level tab at type, so selector must have run
     * first. All flags are cleared before one is set, so only one row is marked. Position 0 is the
     * entry prepended in goodsClass_list, whose id is the parent's: if tab 2 holds [全部 (id 7), A
     * (id 12)], position 1 requests page 1 of class 12.
     */
    public void setTypeItem(int position) {
        List<GoodsClassListBean.GoodsClassList> goodsClassLists = goodsClassListBean.getData().get(type).getGoodsClassList();
        for (int j = 0; j < goodsClassLists.size(); j++) {
            goodsClassLists.get(j).setSelector(false);
        }
        goodsClassLists.get(position).setSelector(true);
        typeAdapter.notifyDataSetChanged();
        int goodsClassId = goodsClassListBean.getData().get(type).getGoodsClassList().get(position).getGoodsClassId();
        goodsContentClassId = goodsClassId;
        pageNum = 1;
        goodsClass_goodsList(goodsClassId);
    }

    @Override
    protected void initData() {
        goodsClass_list();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the fragment, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeRefresh homeRefresh) {                          //刷新购物车数量
        // Every row with the event's goodsId gets the new count, and the adapter is redrawn after
        // each match.
        for (int i = 0; i < typeContentAdapter.getData().size(); i++) {
            if (typeContentAdapter.getData().get(i).getGoodsId() == homeRefresh.getGoodsId()) {
                typeContentAdapter.getData().get(i).setCarNum(homeRefresh.getNum());
                typeContentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(GoodsClassRefresh goodsClassRefresh) {              //刷新商品列表
        // Rebuilding the tree also reruns the initial selection, so the goods list goes back to
        // page 1 of the first sub-class.
        goodsClass_list();
    }

    /**
     * Tab child i matches data index i because goodsClass_list adds the views in data order. The
     * matching tab is bolded, enlarged and underlined with a drawable, and every other tab is
     * reset. If no class has the given id, nothing is marked, type keeps its old value and no
     * goods are requested.
     */
    private void selector(int id) {
        for (int i = 0; i < llType.getChildCount(); i++) {
            TextView textView = (TextView) llType.getChildAt(i);
            if (id == goodsClassListBean.getData().get(i).getGoodsClassId()) {
                type = i;
                textView.setTextColor(getResources().getColor(R.color.s3));
                textView.setTextSize(17);
                textView.getPaint().setFakeBoldText(true);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_type_choosed);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                textView.setCompoundDrawablePadding(6);

                List<GoodsClassListBean.GoodsClassList> goodsClassLists = goodsClassListBean.getData().get(i).getGoodsClassList();
                typeAdapter.replaceData(goodsClassLists);

                // The post defers selecting the first sub-class until after rlvType handles the
                // data just replaced; setTypeItem(0) picks the prepended entry, so the parent
                // class's goods load.
                rlvType.post(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setTypeItem(0);
                            }
                        });
                    }
                });
            } else {
                textView.setTextColor(getResources().getColor(R.color.s6));
                textView.setTextSize(14);
                textView.getPaint().setFakeBoldText(false);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    public void goodsClass_list() {
        Map<String, String> map = new HashMap<>();
        // A missing consumerId in preferences is sent as -1.
        int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
        map.put("consumerId", consumerId + "");
        HttpAction.getInstance().goodsClass_list(map).subscribe(new BaseObserver<GoodsClassListBean>() {
            @Override
            public void onSuccess(GoodsClassListBean bean) {
                goodsClassListBean = bean;

                // Each top-level class gets a synthetic first sub-class that carries the parent's
                // own id. Choosing it therefore lists goods of the whole parent class. Because the
                // bean is freshly fetched, each reload adds the entry only once.
                for (int i = 0; i < goodsClassListBean.getData().size(); i++) {
                    GoodsClassListBean.GoodsClassList goodsClassList = new GoodsClassListBean.GoodsClassList();
                    goodsClassList.setGoodsClassName("全部");
                    goodsClassList.setGoodsClassId(goodsClassListBean.getData().get(i).getGoodsClassId());
                    goodsClassListBean.getData().get(i).getGoodsClassList().add(0, goodsClassList);
                }

                // Clearing first keeps a reload from duplicating the tabs.
                llType.removeAllViews();
                for (int i = 0; i < bean.getData().size(); i++) {
                    String name = bean.getData().get(i).getGoodsClassName();

                    TextView textView = new TextView(mContext);
                    // Zero width with weight 1 splits the row evenly among the tabs.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    textView.setLayoutParams(lp);
                    // The view id holds the data index: a tap on the third tab gives id 2, the
                    // loop matches j = 2, and selector gets data index 2's class id.
                    textView.setId(i);
                    textView.setText(name);
                    textView.setTextColor(mContext.getResources().getColor(R.color.s6));
                    textView.setTextSize(14);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    llType.addView(textView);

                    textView.setOnClickListener(v -> {
                        for (int j = 0; j < llType.getChildCount(); j++) {
                            if (v.getId() == llType.getChildAt(j).getId()) {
                                int goodsClassId = goodsClassListBean.getData().get(j).getGoodsClassId();
                                selector(goodsClassId);
                            }
                        }
                    });
                }

                Bundle bundle = getArguments();
                // Arguments with isClass true preselect their goodsClassId, defaulting to 0;
                // otherwise the first class is selected.
                if (bundle != null && bundle.getBoolean("isClass")) {
                    int goodsClassId = bundle.getInt("goodsClassId", 0);
                    selector(goodsClassId);
                } else {
                    selector(bean.getData().get(0).getGoodsClassId());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Requests one page of goods for a class, using the shared pageNum and pageSize of 10 along
     * with the stored consumerId.
     */
    public void goodsClass_goodsList(int goodsClassId) {
        Map<String, String> map = new HashMap<>();
        int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
        map.put("consumerId", consumerId + "");
        map.put("goodsClassId", goodsClassId + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HttpAction.getInstance().goodsClass_goodsList(map).subscribe(new BaseObserver<GoodsClassGoodsListBean>() {
            @Override
            public void onSuccess(GoodsClassGoodsListBean bean) {
                // Page 1 replaces the list. Later pages are appended unless the adapter already
                // holds total rows. Example: total 23 with 20 loaded at page 3 appends; the next
                // load asks page 4, finds 23 ≥ 23, shows the toast and steps back to 3.
                if (pageNum == 1) {
                    typeContentAdapter.replaceData(bean.getRows());
                } else {
                    if (typeContentAdapter.getData().size() >= bean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        typeContentAdapter.addData(bean.getRows());
                    }
                }
                // Both are finished because either gesture may have started this request.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String msg) {
                if (pageNum > 1) { // the failed page is asked for again next time
                    pageNum--;
                }
                ToastUtil.showShort(mContext, msg);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }
}

/*
 * Shows the user's income records as a paged list under a header with the total income. The total
 * is passed in through the Intent and the rows are fetched from the server. `initData` loads page
 * 1. Pull-to-refresh resets to page 1, and load-more asks for the next page. Both go through
 * `incomeRecord_list`, which either replaces the adapter's rows or appends to them, depending on
 * `pageNum`. Tapping an item's title opens a dialog that explains that row's income type.
 */
package com.solterix.pxt.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.pxt.R;
import com.solterix.pxt.adapter.RevenueRecordAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.IncomeRecordListBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.widget.WhDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class RevenueRecordActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private RevenueRecordAdapter revenueRecordAdapter;

    /**
     * 1-based page number sent to the server. It is shared by refresh, load-more and the error
     * rollback, so it always names the page most recently asked for. `pageSize` stays at 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private TextView tv_money;

    @Override
    public void initView() {
        setTitle_back("收入记录");
        // If the extra is absent the header shows 0. The value is divided by 100 before
        // formatting, so an extra of 1234 reaches `format_price` as 12.34.
        double money = getIntent().getDoubleExtra("money", 0);

        // The header is inflated without a parent and added to the adapter further down, so it
        // scrolls with the rows rather than sitting above the list.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.include_revenue_record_layout, null, false);
        tv_money = inflate.findViewById(R.id.tv_money);
        tv_money.setText("" + PriceUtils.format_price(money / 100));

        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        revenueRecordAdapter = new RevenueRecordAdapter();
        rlv.setAdapter(revenueRecordAdapter);
        revenueRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on every adapter item being a `RowsBean`, which holds because
                // only `result.getRows()` is ever put into the adapter.
                IncomeRecordListBean.RowsBean dataBean = (IncomeRecordListBean.RowsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_title:
                        String title = "";
                        String content = "";
                        // Only income types 1, 2, 3 and 5 set a title and text. Any other type,
                        // such as 4, leaves both strings empty, but the dialog is still shown.
                        switch (dataBean.getIncomeType()) {
                            case 1:
                                title = "任务收益";
                                content = "领取任务专区的赚钱任务，审核通过后获得的任务收益。";
                                break;
                            case 2:
                                title = "签到收益";
                                content = "完成每日任务获得签到奖励金。";
                                break;
                            case 3:
                                title = "团队收益";
                                content = "团队内成员做赚钱任务获得收益，团长提全团收益的5%。";
                                break;
                            case 5:
                                title = "分享收益";
                                content = "拼团成功后，分享商品海报 获得的分享收益。 ";
                                break;
                        }
                        new WhDialog(title, content, mContext, new WhDialog.OnClickListener() {
                            @Override
                            public void click() {

                            }

                            @Override
                            public void clickCancel() {

                            }
                        }).show();
                        break;

                }
            }
        });
        revenueRecordAdapter.addHeaderView(inflate);
        revenueRecordAdapter.openLoadAnimation();
        // Refresh starts over from page 1, so the success branch replaces the list instead of
        // appending to it.
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            incomeRecord_list();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is advanced before the request. onError takes it back, the no-more-rows branch
            // leaves it advanced.
            pageNum++;
            incomeRecord_list();
        });
    }

    @Override
    public void initData() {
        incomeRecord_list();
    }

    public void incomeRecord_list() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HttpAction.getInstance().incomeRecord_list(map).subscribe(new BaseObserver<IncomeRecordListBean>() {
            @Override
            public void onSuccess(IncomeRecordListBean result) {
                // On page 1, an empty result switches the screen to its empty state, and the old
                // rows are left in the adapter.
                if (pageNum == 1) {
                    if (result.getRows().size() > 0) {//有数据
                        setNoEmpty();
                        revenueRecordAdapter.replaceData(result.getRows());
                    } else {
                        setEmpty();
                    }
                } else {
                    // The check runs against the row count before this page is added. With a total
                    // of 25, pages 1–3 give 10 + 10 + 5 rows. Page 4 then finds 25 >= 25 and only
                    // shows the no-more-data toast.
                    if (revenueRecordAdapter.getData().size() >= result.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                    } else {
                        revenueRecordAdapter.addData(result.getRows());
                    }
                }
                // Both indicators are finished on every reply, so whichever of refresh or
                // load-more started the request stops spinning.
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

    @Override
    public int setLayout() {
        return R.layout.activity_revenue_record_layout;
    }

}

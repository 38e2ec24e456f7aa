/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. The
 * first load in initData and both gestures all call cashOutInfo_list, which requests the page
 * stored in pageNum. The success handler replaces the list for page 1 and appends for later pages,
 * so pageNum is the shared state that decides which path runs.
 */
package com.solterix.pxt.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solterix.pxt.R;
import com.solterix.pxt.adapter.WithdrawalRecordAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.CashOutInfoListBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalRecordActivity extends BaseActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private WithdrawalRecordAdapter withdrawalRecordAdapter;

    /**
     * 1-based page index sent with each request; pageSize is the number of rows asked for per
     * page.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    @Override
    public void initView() {
        setTitle_back("提现记录");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rlv.setAdapter(withdrawalRecordAdapter = new WithdrawalRecordAdapter());
        srl.setOnRefreshListener(refreshLayout -> {
            // Resets to the first page, so the response replaces the whole list instead of being
            // appended.
            pageNum = 1;
            cashOutInfo_list();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; rolled back on error, not when nothing more is
            // returned.
            pageNum++;
            cashOutInfo_list();
        });
    }

    @Override
    public void initData() {
        cashOutInfo_list();
    }

    /**
     * 提现记录
     */
    public void cashOutInfo_list() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        HttpAction.getInstance().cashOutInfo_list(params).subscribe(new BaseObserver<CashOutInfoListBean>() {
            @Override
            public void onSuccess(CashOutInfoListBean cashOutInfoListBean) {
                // If page 1 has no rows, the screen switches to its empty state; the adapter's old
                // rows are not cleared.
                if (pageNum == 1) {
                    if (cashOutInfoListBean.getRows().size() > 0) {
                        setNoEmpty();
                        withdrawalRecordAdapter.replaceData(cashOutInfoListBean.getRows());
                    } else {
                        setEmpty();
                    }
                } else {
                    // Compares the rows already shown with the server's total before adding. For
                    // example, with a total of 25 and pageSize 10, pages 2 and 3 bring the list to
                    // 20 and then 25 rows; page 4 finds 25 >= 25, shows only the no-data toast and
                    // drops its rows.
                    if (withdrawalRecordAdapter.getData().size() >= cashOutInfoListBean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                    } else {
                        withdrawalRecordAdapter.addData(cashOutInfoListBean.getRows());
                    }
                }
                // Both finish calls run whichever gesture started the request, so neither
                // indicator is left running.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String s) {
                if (pageNum > 1) { // the failed page is asked for again next time
                    pageNum--;
                }
                ToastUtil.showShort(mContext, s);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_withdrawal_record_layout2;
    }

}

/*
 * Shows the user's invitation summary and invitee list. initView inflates a separate header
 * layout, keeps its three TextViews in fields and attaches it as the adapter's header above the
 * list. initData then makes the consumer request. Its success writes the invitee count and both
 * incomes into the header and replaces the list items.
 */
package com.solterix.pxt.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solterix.pxt.R;
import com.solterix.pxt.adapter.InvitationDetailsAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.ConsumerBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.PriceUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvitationDetailsActivity extends BaseActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * These live in the inflated header, not the activity's own layout, so they are looked up by
     * hand instead of with BindView.
     */
    private TextView tv_invitation_peoples;
    private TextView tv_invitation_money;
    private TextView tv_invitation_team_money;
    private InvitationDetailsAdapter invitationDetailsAdapter;
    //刷新页码
    private int pageNum = 1;
    //加载的数据条数
    private int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_invitation_details_layout;
    }

    @Override
    public void initView() {
        setTitle_back("邀请详情");
        // Inflated with no parent; the adapter adds it to the list via addHeaderView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.includ_invitation_details_layout, null, false);
        tv_invitation_peoples = view.findViewById(R.id.tv_invitation_peoples);
        tv_invitation_money = view.findViewById(R.id.tv_invitation_money);
        tv_invitation_team_money = view.findViewById(R.id.tv_invitation_team_money);
        //初始化recyclerview
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(invitationDetailsAdapter = new InvitationDetailsAdapter());
        invitationDetailsAdapter.addHeaderView(view);
        invitationDetailsAdapter.openLoadAnimation();

        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;

        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;

        });
        // consumer() takes no paging arguments and returns the whole list at once, so
        // pull-to-refresh and load-more are switched off.
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        consumer();
    }


    public void consumer() {
        HttpAction.getInstance().consumer().subscribe(new BaseObserver<ConsumerBean>() {
            @Override
            public void onSuccess(ConsumerBean data) {
                // Appending "" makes a String, because setText with a plain int would be read as a
                // string resource id.
                tv_invitation_peoples.setText(data.getData().getInviterNum() + "");
                // Amounts arrive in hundredths; dividing by 100.0 keeps the fraction, so 1234
                // becomes 12.34 before formatting.
                tv_invitation_money.setText(PriceUtils.format_price(data.getData().getInvitationIncome() / 100.0));
                tv_invitation_team_money.setText(PriceUtils.format_price(data.getData().getTimeIncome() / 100.0));
                invitationDetailsAdapter.replaceData(data.getData().getInviterList());
            }

            // Failures are ignored, so the header keeps the texts from its layout and the list
            // stays empty.
            @Override
            public void onError(String message) {
            }
        });
    }
}

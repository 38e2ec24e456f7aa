/*
 * Static invitation screen with a back title and no data to load, which leaves initData empty. Its
 * two buttons open InvitationDetailsActivity and InviteActivity respectively.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.utils.IntentUtils;

public class InvitationActivity extends BaseActivity {
    @BindView(R.id.tv_invitation_details)
    TextView tvInvitationDetails;
    @BindView(R.id.tv_invitation_now)
    TextView tvInvitationNow;

    @Override
    public int setLayout() {
        return R.layout.activity_invitation_layout;
    }

    @Override
    public void initView() {
        setTitle_back("邀请");
    }

    @Override
    public void initData() {

    }

    /**
     * onClick itself never calls finish, so this screen stays beneath whichever screen it opens.
     */
    @OnClick({R.id.tv_invitation_details, R.id.tv_invitation_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invitation_details:
                IntentUtils.toClass(mContext, InvitationDetailsActivity.class);
                break;
            case R.id.tv_invitation_now:
                IntentUtils.toClass(mContext, InviteActivity.class);
                break;
        }
    }
}

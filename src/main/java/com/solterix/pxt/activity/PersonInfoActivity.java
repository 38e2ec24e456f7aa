/*
 * Shows the profile of the consumer whose id is stored in SpUtils and lets the user open a
 * nickname editor. initData fetches the profile behind a wait dialog. On success it stores the
 * data in consumerInfo, shows the name and posts a Tab4FragmentEntity event. Tapping the nickname
 * row starts ModityNickNameActivity for a result with request code 1. An OK result for code 1 or 2
 * fetches the profile again, so the edited name appears.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.ConsumerInfoBean;
import com.solterix.pxt.entity.Tab4FragmentEntity;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.WaitUI;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.riv_head)
    RadiusImageView rivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name_to)
    TextView tvNameTo;
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    /**
     * Null until the first successful fetch; onClick reads the id and name from it, so the
     * nickname row does nothing while it is null.
     */
    private ConsumerInfoBean.DataBean consumerInfo;

    @Override
    public void initView() {
        setTitle_back("基本资料");
    }

    @Override
    public void initData() {
        consumer_info();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads; a cancelled editor leaves the shown name unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    consumer_info();
                    break;
            }
        }
    }

    @OnClick({R.id.rl_head, R.id.rl_nick_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_nick_name:
                if (consumerInfo == null) { // no profile yet: still loading, or its request failed
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("consumerId", consumerInfo.getConsumerId());
                bundle.putString("name",consumerInfo.getConsumerName());
                // Request code 1 is one of the two codes onActivityResult answers with a reload.
                IntentUtils.toClass(PersonInfoActivity.this, ModityNickNameActivity.class, bundle, 1);
                break;

        }
    }

    public void consumer_info() {
        Map<String, String> map = new HashMap<>();
        // The stored id is an int and is sent as text; with nothing stored, the default -1 is sent
        // as "-1".
        map.put("consumerId", "" + (int) SpUtils.get(mContext, "consumerId", -1));
        WaitUI.show(mContext);
        HttpAction.getInstance().consumer_info(map).subscribe(new BaseObserver<ConsumerInfoBean>() {
            @Override
            public void onSuccess(ConsumerInfoBean consumerInfoBean) {
                WaitUI.cancel();
                // Posted on every successful load, so any Tab4FragmentEntity subscriber can react
                // to the refreshed profile.
                EventBus.getDefault().post(new Tab4FragmentEntity());
                consumerInfo = consumerInfoBean.getData();
                tvNameTo.setText(consumerInfoBean.getData().getConsumerName());
            }

            @Override
            public void onError(String message) {
                // The wait dialog closes on both paths; on failure consumerInfo keeps whatever it
                // held before, possibly null.
                WaitUI.cancel();
                ToastUtil.showShort(mContext, message);
            }
        });
    }


    @Override
    public int setLayout() {
        return R.layout.activity_person_info_layout;
    }
}

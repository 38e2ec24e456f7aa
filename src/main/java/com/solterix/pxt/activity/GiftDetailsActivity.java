/*
 * Shows one gift's details, fetched by the id in the launching intent's "giftId" extra. initData
 * sends that id to gift_info. On success the response's data object is stored in dataBean, and it
 * fills the picture banner with its "n/total" counter, the name and spec texts, the introduction
 * list in the recycler and the state of the exchange button. ptDAdapter is created in initView and
 * must exist before the response arrives, since onSuccess fills it. The exchange button passes
 * dataBean to OrderGiftTrueActivity as the Serializable "info" entry and closes this screen.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.R;
import com.solterix.pxt.adapter.ImageAdapter;
import com.solterix.pxt.adapter.PtDAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.GiftInfoBean;
import com.solterix.pxt.bean.PreviewData;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.tv_g_name)
    TextView tvGName;
    @BindView(R.id.tv_g_gg)
    TextView tvGGg;
    @BindView(R.id.rlv_d)
    RecyclerView rlvD;
    @BindView(R.id.tv_g_go_dh)
    TextView tvGGoDh;

    private PtDAdapter ptDAdapter;

    /**
     * Null until gift_info succeeds. The exchange click and both banner listeners read it.
     */
    private GiftInfoBean.DataBean dataBean;

    @Override
    public int setLayout() {
        return R.layout.activity_gift_details_layout;
    }

    @Override
    public void initView() {
        rlvD.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,  false));
        rlvD.setAdapter(ptDAdapter = new PtDAdapter());
    }

    @Override
    public void initData() {
        // A missing extra yields -1, which is sent as the string "-1"; the id becomes a String
        // because the request parameters are a String map.
        gift_info(getIntent().getIntExtra("giftId",-1)+"");
    }

    @OnClick({R.id.iv_back, R.id.tv_g_go_dh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_g_go_dh:// 跳转下单
                // Nothing happens until the details have loaded. An exchangeStatus of 0 stops here
                // with a toast. The button's enabled state is set separately, from teamStatus, in
                // gift_info.
                if (dataBean == null) {
                    return;
                }
                if (dataBean.getExchangeStatus() == 0) {
                    ToastUtil.showShort(mContext, "不可兑换");
                    return;
                }

                Bundle mBundle1 = new Bundle();
                mBundle1.putSerializable("info", dataBean);
                IntentUtils.toClass(mContext, OrderGiftTrueActivity.class, mBundle1);

                // Finishing after starting the order screen means pressing back there skips this
                // detail page.
                finish();
                break;
        }
    }

    /**
     * 礼品的详情接口
     *
     * @param giftId 礼品id
     */
    public void gift_info(String giftId) {
        Map<String, String> map = new HashMap<>();
        map.put("giftId", giftId);
        HttpAction.getInstance().gift_info(map).subscribe(new BaseObserver<GiftInfoBean>() {
            @Override
            public void onSuccess(GiftInfoBean data) {

                dataBean = data.getData();

                tvIndicator.setText("1/" + dataBean.getPicList().size());
                tvGName.setText(dataBean.getGiftName());
                tvGGg.setText(dataBean.getGiftSpecs());

                // A teamStatus of 0 shows the insufficient-team-income label in grey and disables
                // the button, and any other value enables it. A disabled view receives no clicks,
                // so the exchangeStatus check in onClick only runs when teamStatus is non-zero.
                if (dataBean.getTeamStatus() == 0) {
                    tvGGoDh.setText("团队收益不足");
                    tvGGoDh.setTextColor(getResources().getColor(R.color.s9));
                    tvGGoDh.setBackground(getResources().getDrawable(R.drawable.ic_gift_bz));
                    tvGGoDh.setEnabled(false);
                } else {
                    tvGGoDh.setText("立即兑换");
                    tvGGoDh.setTextColor(getResources().getColor(R.color.s3));
                    tvGGoDh.setBackground(getResources().getDrawable(R.drawable.ic_pd_go_pt));
                    tvGGoDh.setEnabled(true);
                }

                // URLs are collected in picList order, so banner page i shows picList entry i,
                // which the preview and counter rely on.
                List<String> picLists = new ArrayList<>();
                for (int i = 0; i < dataBean.getPicList().size(); i++) {
                    picLists.add(dataBean.getPicList().get(i).getGiftPic());
                }

                banner.addBannerLifecycleObserver(GiftDetailsActivity.this).setAdapter(new ImageAdapter(picLists));
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The preview list is rebuilt from dataBean on each tap, one "image" entry
                        // per picture. The tapped page's position goes along so the preview opens
                        // on the same picture, and both travel inside a nested Bundle stored under
                        // "bundle".
                        Intent intent = new Intent(mContext, PreviewAct.class);
                        List<PreviewData> previewDataList = new ArrayList<>();
                        if (dataBean.getPicList().size() > 0)
                            for (int i = 0; i < dataBean.getPicList().size(); i++) {
                                String str = dataBean.getPicList().get(i).getGiftPic();
                                previewDataList.add(new PreviewData("image", str, null, 0L));
                            }
                        Bundle bundle = new Bundle();
                        // The cast holds because previewDataList was created as an ArrayList;
                        // putParcelableArrayList needs PreviewData to be Parcelable.
                        bundle.putParcelableArrayList("previewDataList", (ArrayList<? extends Parcelable>) previewDataList);
                        bundle.putInt("position", position);
                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    }
                });
                banner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        // Evaluated left to right, the int addition runs before concatenation. The
                        // banner position is 0-based, so the third of five pictures (position 2)
                        // shows "3/5".
                        tvIndicator.setText(position+1 + "/" + dataBean.getPicList().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Replaces whatever introduction items the adapter held before.
                ptDAdapter.replaceData(dataBean.getGiftIntroduceList());
            }

            @Override
            public void onError(String message) {
                // A failed request only shows the message. dataBean keeps its previous value, null
                // on first load, so the exchange button then does nothing.
                ToastUtil.showShort(mContext, message);
            }
        });
    }
}

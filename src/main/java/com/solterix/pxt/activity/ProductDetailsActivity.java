/*
 * Shows one group-buy product and lets the user join it or invite others. initData reads goodsId
 * from the intent, and every onResume fetches the goods info again. The success handler fills
 * dataBean, the picture banner, the price, name, specs and introduction list, and builds the gift
 * dialog. It also sets the join button from the start and end times and joinStatus, and starts a
 * countdown to the end time that fetches again when it runs out. Join and invite clicks need
 * dataBean, and a failed fetch greys out and disables both buttons.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.R;
import com.solterix.pxt.adapter.ImageAdapter;
import com.solterix.pxt.adapter.PtDAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.GoodsInfoBean;
import com.solterix.pxt.bean.PreviewData;
import com.solterix.pxt.entity.PaySuccessEntity;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.ShareUtils;
import com.solterix.pxt.utils.TimeUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.widget.PdGiftDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailsActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.tv_pd_money)
    TextView tvPdMoney;
    @BindView(R.id.tv_pd_ct)
    TextView tvPdCt;
    @BindView(R.id.tv_pd_name)
    TextView tvPdName;
    @BindView(R.id.tv_pd_gg)
    TextView tvPdGg;
    @BindView(R.id.tv_pd_go_yq_1)
    TextView tvPdGoYq1;
    @BindView(R.id.tv_pd_go_yq)
    TextView tvPdGoYq;
    @BindView(R.id.tv_pd_go_pt)
    TextView tvPdGoPt;
    @BindView(R.id.tv_pd_fx)
    TextView tvPdFx;
    @BindView(R.id.ll_pd_go_yq)
    LinearLayout llPdGoYq;
    @BindView(R.id.rlv_d)
    RecyclerView rlvD;
    @BindView(R.id.tv_pd_fh)
    TextView tvPdFh;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_downTimer)
    LinearLayout llDownTimer;
    @BindView(R.id.tv_w_start)
    TextView tvWStart;
    /**
     * Read once in initData, defaulting to -1 when the intent lacks it, and sent as text in every
     * request.
     */
    private int goodsId;
    /**
     * Replaced on each successful fetch and stays null until the first one; the click handlers and
     * share rely on it.
     */
    private GoodsInfoBean.DataBean dataBean;
    private PtDAdapter ptDAdapter;
    /**
     * Rebuilt on every successful fetch with that load's categories, picture and price.
     */
    private PdGiftDialog pdGiftDialog;
    /**
     * One countdown at a time: the fetch cancels the previous timer before starting a new one, and
     * onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initView() {
        rlvD.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlvD.setAdapter(ptDAdapter = new PtDAdapter());
    }

    @Override
    public void initData() {
        // Only the id is read here; the fetch happens in onResume, so it also repeats whenever the
        // screen comes back into view.
        goodsId = getIntent().getIntExtra("goodsId", -1);

    }

    @OnClick({R.id.iv_back, R.id.tv_pd_go_pt, R.id.tv_pd_go_yq})
    public void onClick(View view) {
        // Invite and join need the loaded goods.
        if (dataBean == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pd_go_yq:

                // Opens the WeChat web share with this goods' share URL, name and picture, then
                // reports the share to the server through share().
                ShareUtils.wXSceneWeb(dataBean.getShareUrl(), dataBean.getGoodsName(), true, dataBean.getGoodsPic());
                share();
                break;
            case R.id.tv_pd_go_pt:
                // With categories present, the user picks one in the gift dialog, whose callback
                // opens the order screen with the chosen bm. With none, the order screen opens at
                // once with an empty bm.
                if (dataBean.getGoodsCategoryList().length > 0) {
                    if (pdGiftDialog != null) {
                        pdGiftDialog.show();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("bm", "");
                    bundle.putSerializable("info", dataBean);
                    IntentUtils.toClass(mContext, OrderTrueActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_product_details_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check keeps repeated resumes from registering twice.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
        // Fetching on each resume refreshes join status, button state and countdown after the user
        // returns from another screen.
        goods_info(goodsId + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, a running timer would keep ticking and its onFinish would fetch again
        // after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PaySuccessEntity entity) {
    }

    public void goods_info(String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        HttpAction.getInstance().goods_info(map).subscribe(new BaseObserver<GoodsInfoBean>() {
            @Override
            public void onSuccess(GoodsInfoBean bean) {
                dataBean = bean.getData();
                // The indicator starts at page 1; onPageSelected updates it as the banner moves.
                tvIndicator.setText("1/" + dataBean.getPicList().size());
                // The stored price is divided by 100 before formatting, so 1990 is passed as 19.9.
                tvPdMoney.setText(PriceUtils.format_price(dataBean.getGoodsPrice() / 100.0));
                tvPdName.setText(dataBean.getGoodsName());
                tvPdGg.setText(dataBean.getSpecs());
                Long now = System.currentTimeMillis();
                long startTime = TimeUtils.getTime(dataBean.getStartTime());
                long endTime = TimeUtils.getTime(dataBean.getEndTime());
                // Three time windows. Before the start, the button is grey and disabled, the
                // countdown is hidden and the not-started label is shown. At or after the end, the
                // button is grey, disabled and shows the ended text. In between, the countdown
                // shows and joinStatus decides the button.
                if (now < startTime) {
                    tvPdGoPt.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f7_r20));
                    tvPdGoPt.setTextColor(getResources().getColor(R.color.s9));
                    tvPdGoPt.setEnabled(false);
                    llDownTimer.setVisibility(View.GONE);
                    tvWStart.setVisibility(View.VISIBLE);
                } else if (now >= endTime) {
                    tvPdGoPt.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f7_r20));
                    tvPdGoPt.setTextColor(getResources().getColor(R.color.s9));
                    tvPdGoPt.setText("已结束");
                    tvPdGoPt.setEnabled(false);
                } else {
                    llDownTimer.setVisibility(View.VISIBLE);
                    tvWStart.setVisibility(View.GONE);
                    // joinStatus 1 shows already joined and 2 shows the group is full, both
                    // disabled; any other value leaves the button active.
                    if (dataBean.getJoinStatus() == 1) {
                        tvPdGoPt.setText("已参团");
                        tvPdGoPt.setTextColor(getResources().getColor(R.color.s9));
                        tvPdGoPt.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f7_r20));
                        tvPdGoPt.setEnabled(false);
                    } else if (dataBean.getJoinStatus() == 2) {
                        tvPdGoPt.setText("已满团");
                        tvPdGoPt.setTextColor(getResources().getColor(R.color.s9));
                        tvPdGoPt.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f7_r20));
                        tvPdGoPt.setEnabled(false);
                    } else {
                        tvPdGoPt.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_fec_r20));
                        tvPdGoPt.setTextColor(getResources().getColor(R.color.s3));
                        tvPdGoPt.setEnabled(true);
                    }

                }
                // The banner gets only the picture URLs, in list order.
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < dataBean.getPicList().size(); i++) {
                    stringList.add(dataBean.getPicList().get(i).getGoodsPic());
                }

                banner.addBannerLifecycleObserver(ProductDetailsActivity.this)
                        .setAdapter(new ImageAdapter(stringList));
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        Intent intent = new Intent(mContext, PreviewAct.class);
                        List<PreviewData> imagesList = new ArrayList<>();

                        // The preview gets every picture plus the tapped position, so it opens on
                        // the picture that was clicked.
                        if (dataBean.getPicList().size() > 0) {
                            for (int i = 0; i < dataBean.getPicList().size(); i++) {
                                String data1 = dataBean.getPicList().get(i).getGoodsPic();
                                PreviewData previewData = new PreviewData("image", data1, null, 0l);
                                imagesList.add(previewData);
                            }
                        }
                        Bundle bundle = new Bundle();
                        // The cast holds because imagesList is created as an ArrayList just above.
                        bundle.putParcelableArrayList("previewDataList", (ArrayList<? extends Parcelable>) imagesList);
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
                        // Banner positions count from 0, so position 2 of 5 pictures shows "3/5".
                        tvIndicator.setText((position + 1) + "/" + dataBean.getPicList().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                ptDAdapter.replaceData(dataBean.getGoodsIntroduceList());
                // The dialog callback hands back the chosen bm, which goes with the current
                // dataBean to OrderTrueActivity.
                pdGiftDialog = new PdGiftDialog(mContext, dataBean.getGoodsCategoryList(), dataBean.getGoodsPic(),dataBean.getGoodsPrice());
                pdGiftDialog.setOnItemClick(new PdGiftDialog.OnItemClick() {
                    @Override
                    public void OnItem(String bm) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bm", bm);
                        bundle.putSerializable("info", dataBean);
                        IntentUtils.toClass(mContext, OrderTrueActivity.class, bundle);
                    }
                });

                Date date = new Date();
                long currentTime = date.getTime();
                long longTime = TimeUtils.getTime(dataBean.getEndTime());
                Log.e("现在时间", currentTime + "/" + longTime);
                // Milliseconds left until the end time; zero or less means the group buy is over.
                long timer = longTime - currentTime;//剩余时间
                // each load (every resume) replaces the countdown of the one before
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (timer > 0) {
                    // Ticks once per second for the whole remaining time.
                    countDownTimer = new CountDownTimer(timer, 1000) {//最小倒计时单位


                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Worked example: 93,784,000 ms left gives totalSeconds 93784, day 1,
                            // daySeconds 7384, hour 2, totalHour 26, minus (7384-7200)/60 = 3 and
                            // second 184-180 = 4, shown as 26, 03 and 04.
                            long totalSeconds = millisUntilFinished / 1000;
                            long day = totalSeconds / (24 * 60 * 60);
                            long daySeconds = totalSeconds- day*24 * 60 * 60;
                            long hour = daySeconds / (60 * 60);
                            // hours shown include whole days
                            long totalHour = totalSeconds / (60 * 60);
                            long minus = (daySeconds - hour * 60 * 60) / 60;

                            long second = (daySeconds - hour * 60 * 60) - minus * 60;
                            // Each part is padded to two digits with a leading zero; hours can run
                            // past two digits because days are folded in.
                            if (totalHour >= 10) {
                                tvHour.setText(totalHour + "");
                            } else {
                                tvHour.setText("0" + totalHour + "");
                            }
                            if (minus >= 10) {
                                tvMinus.setText(minus + "");
                            } else {
                                tvMinus.setText("0" + minus + "");
                            }
                            if (second >= 10) {
                                tvSecond.setText(second + "");
                            } else {
                                tvSecond.setText("0" + second + "");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Fetching again at zero re-runs the time check, which now finds the
                            // end reached and disables the join button.
                            goods_info(goodsId + "");
                        }
                    }.start();
                } else {
                    // No time left, so the countdown shows all zeros and no timer is started.
                    tvHour.setText("00");
                    tvMinus.setText("00");
                    tvSecond.setText("00");
                }


            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
                // A failed fetch greys and disables both the invite and join buttons; dataBean
                // keeps whatever an earlier fetch stored.
                llPdGoYq.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f7_r20_left));
                tvPdGoPt.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f7_r20_right));
                tvPdGoYq.setTextColor(getResources().getColor(R.color.s9));
                tvPdGoPt.setTextColor(getResources().getColor(R.color.s9));
                tvPdGoYq.setEnabled(false);
                tvPdGoPt.setEnabled(false);
            }
        });
    }

    /**
     * Reports the share with goodsId and the group-buy id from dataBean, so dataBean must be
     * loaded; both result callbacks are empty.
     */
    public void share() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId + "");
        map.put("groupBuyId", dataBean.getGroupBuyId() + "");
        HttpAction.getInstance().share(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Sends the same two ids as share, needs a loaded dataBean too, and its result callbacks are
     * likewise empty.
     */
    public void pay_check() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId + "");
        map.put("groupBuyId", dataBean.getGroupBuyId() + "");
        HttpAction.getInstance().pay_check(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }
}

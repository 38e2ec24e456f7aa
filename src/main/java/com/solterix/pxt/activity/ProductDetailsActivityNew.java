/*
 * Shows one product's details and lets the user change how many of it sit in the cart. initData
 * reads goodsId and the isF2 flag from the launching Intent and calls goods_info, whose success
 * callback stores the response in goodsInfoBean and fills the price, weight, stock and cart views,
 * the picture banner and both lists. onClick changes the cart quantity through GoodsClassCarUtils
 * when isF2 is set and through ShopCarUtils otherwise, passing values read from goodsInfoBean.
 * Adding a product, or removing its last unit, reloads the details through goods_info so the views
 * match the server again.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.R;
import com.solterix.pxt.adapter.FormatAdpter;
import com.solterix.pxt.adapter.ImageAdpter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.GoodsInfoBeanNew;
import com.solterix.pxt.bean.PreviewData;
import com.solterix.pxt.entity.MainChooseRefresh;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.GoodsClassCarUtils;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.ShopCarUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.SpannableStringUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.widget.IMMListenerRelativeLayout;
import com.solterix.pxt.widget.XSimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情
 */
public class ProductDetailsActivityNew extends BaseActivity {
    @BindView(R.id.rlv_format)
    RecyclerView rlvFormat;
    @BindView(R.id.iv_add_car)
    ImageView ivAddCar;
    @BindView(R.id.rlv_product_detail)
    RecyclerView rlvProductDetail;
    @BindView(R.id.sib_simple_usage)
    XSimpleImageBanner mSib;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    /**
     * Banner pictures for the current product; goods_info clears and refills the list on each
     * load, and the banner click and page listeners read it.
     */
    private List<BannerItem> mData = new ArrayList<>();
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_1_1)
    TextView tvPrice11;
    @BindView(R.id.tv_price_1_1_1)
    TextView tvPrice111;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gross_weight)
    TextView tvGrossWeight;
    @BindView(R.id.tv_net_weight)
    TextView tvNetWeight;
    @BindView(R.id.tv_net_unit_price)
    TextView tvNetUnitPrice;
    @BindView(R.id.tv_net_unit_jmj_price)
    TextView tvNetUnitJmjPrice;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_after_sales)
    TextView tvAfterSales;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_car)
    FrameLayout flCar;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll)
    IMMListenerRelativeLayout ll;
    @BindView(R.id.rl_car_bg)
    RelativeLayout rlCarBg;
    /**
     * Holds -1 when the Intent carries no goodsId, and that value is still sent to the server.
     */
    private int goodsId;
    private FormatAdpter formatAdpter;
    /**
     * Stays null until the first successful goods_info response; the click handlers and banner
     * listeners read it.
     */
    private GoodsInfoBeanNew goodsInfoBean;
    private ImageAdpter imageAdpter;
    private boolean isShow;
    /**
     * Mirrors the latest cart count, whether it came from a load or from a quantity callback.
     */
    private int num_copy;
    private boolean isF2 = false;//是否是F2跳过来的
    /**
     * Set once the banner's page listener is registered, so reloads do not add a second one.
     */
    private boolean pageListenerAdded;

    @Override
    public void initView() {
        // Both lists must have adapters before goods_info succeeds, because onSuccess calls
        // replaceData on them.
        rlvFormat.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rlvFormat.setAdapter(formatAdpter = new FormatAdpter());
        rlvProductDetail.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rlvProductDetail.setAdapter(imageAdpter = new ImageAdpter());
    }


    @Override
    public void initData() {
        goodsId = getIntent().getIntExtra("goodsId", -1);
        isF2 = getIntent().getBooleanExtra("isF2",false);
        // The first load of the details; every view is filled in its response callback.
        goods_info(goodsId);
    }

    /**
     * Gives the banner the current pictures and a click handler that opens PreviewAct. On the
     * first call it also registers the page listener that updates the indicator and play icon.
     */
    private void sib_simple_usage() {


        mSib.setSource(mData)
                .setOnItemClickListener((view, item, position) -> {
                    Intent intent = new Intent(mContext, PreviewAct.class);
                    List<PreviewData> dataList = new ArrayList<>();
                    // When a video exists it is placed first: banner page 0 (the one with the
                    // play icon, see onPageSelected) opens the video, page k opens picture k.
                    if (mData.size() > 0) {
                        // The video goes in only when the loaded details carry a non-empty video
                        // URL.
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getVideoUrl())) {
                            dataList.add(new PreviewData("video", goodsInfoBean.getData().getVideoUrl(), "", 0));
                        }

                        for (int i = 0; i < mData.size(); i++) {
                            String url = mData.get(i).imgUrl;
                            dataList.add(new PreviewData("image", url, null, 0));
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("previewDataList", (ArrayList<? extends Parcelable>) dataList);
                    // With a video, dataList holds one more entry than mData, so banner positions
                    // above 0 shift by one. For example, with 3 pictures plus a video, tapping
                    // page 2 sends index 3, which is the third picture. Without a video, the sizes
                    // are equal and the position is sent unchanged.
                    bundle.putInt("position", position > 0 && dataList.size() > mData.size() ? position + 1 : position);
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                })
                .setIsOnePageLoop(false)//是否一直循环播放（true只循环一张图片，false轮播多张）
                .startScroll();
        mSib.setSource(mData)
                .startScroll();
        // the listener reads the fields, so the one added on the first load serves every reload
        if (pageListenerAdded) {
            return;
        }
        pageListenerAdded = true;
        mSib.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator counts only pictures: page 2 of 4 reads "3/4". The play icon is
                // shown only on page 0, and only when a video exists.
                if (TextUtils.isEmpty(goodsInfoBean.getData().getVideoUrl())) {
                    tvIndicator.setText((position + 1) + "/" + mData.size());
                } else {
                    if (position == 0) {
                        ivPlay.setVisibility(View.VISIBLE);
                    } else {
                        ivPlay.setVisibility(View.GONE);
                    }
                    tvIndicator.setText((position + 1) + "/" + mData.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A title and content pair whose fields are public and also have accessors.
     */
    public class FormatBean {
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String title, content;
    }

    @OnClick({R.id.fl_car, R.id.iv_minus, R.id.iv_add, R.id.iv_back, R.id.iv_add_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_car:
                // The event is posted before MainActivity is started, so subscribers that already
                // exist receive the value 4.
                EventBus.getDefault().post(new MainChooseRefresh(4));
                IntentUtils.toClass(mContext, MainActivity.class);
                break;
            case R.id.iv_minus:
                // The current quantity is parsed from the label, which goods_info and the edit
                // callbacks always fill with an integer.
                int minusNum = Integer.valueOf(tvNum.getText().toString());
                // isF2 selects which cart helper edits the quantity; both helpers receive the same
                // step length and canBuyNumber.
                if (isF2){
                    GoodsClassCarUtils.minusCar(mContext, goodsId, minusNum, goodsInfoBean.getData().getStepLength(), goodsInfoBean.getData().getCanBuyNumber(), new GoodsClassCarUtils.ShopCarEditCallBack() {
                        @Override
                        public void callBack(int num) {
                            num_copy = num;
                            tvNum.setText(num + "");
                            // Once the count drops to zero, the stepper gives way to the
                            // add-to-cart button, and the details are fetched again.
                            if (num <= 0) {
                                goods_info(goodsId);
                                ivAddCar.setVisibility(View.VISIBLE);
                                rlCarBg.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void exceedMaxCallBack() {

                        }
                    });
                }else {
                    ShopCarUtils.minusCar(mContext, goodsId, minusNum, goodsInfoBean.getData().getStepLength(), goodsInfoBean.getData().getCanBuyNumber(), new ShopCarUtils.ShopCarEditCallBack() {
                        @Override
                        public void callBack(int num) {
                            num_copy = num;
                            tvNum.setText(num + "");
                            if (num <= 0) {
                                goods_info(goodsId);
                                ivAddCar.setVisibility(View.VISIBLE);
                                rlCarBg.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void exceedMaxCallBack() {

                        }
                    });
                }
                break;
            case R.id.iv_add:
                int addNum = Integer.valueOf(tvNum.getText().toString());
                if (isF2){
                    // Raising the quantity only updates the label and num_copy; the views are not
                    // reloaded here.
                    GoodsClassCarUtils.addCar(mContext, goodsId, addNum, goodsInfoBean.getData().getStepLength(), goodsInfoBean.getData().getStock(), goodsInfoBean.getData().getSingleNumber(), goodsInfoBean.getData().getCanBuyNumber(), new GoodsClassCarUtils.ShopCarEditCallBack() {
                        @Override
                        public void callBack(int num) {
                            num_copy = num;
                            tvNum.setText(num + "");
                        }

                        @Override
                        public void exceedMaxCallBack() {

                        }
                    });
                }else {
                    // ShopCarUtils.addCar takes an extra boolean argument that the
                    // GoodsClassCarUtils call does not.
                    ShopCarUtils.addCar(mContext, goodsId, addNum, goodsInfoBean.getData().getStepLength(), goodsInfoBean.getData().getStock(), goodsInfoBean.getData().getSingleNumber(), goodsInfoBean.getData().getCanBuyNumber(), true, new ShopCarUtils.ShopCarEditCallBack() {
                        @Override
                        public void callBack(int num) {
                            num_copy = num;
                            tvNum.setText(num + "");
                        }

                        @Override
                        public void exceedMaxCallBack() {

                        }
                    });
                }
                break;
            case R.id.iv_add_car:
                // Adding is possible only once the details have loaded and when canBuyNumber does
                // not exceed stock. Otherwise the button shows the out-of-stock drawable and a tap
                // does nothing.
                if (goodsInfoBean != null && goodsInfoBean.getData().getCanBuyNumber() <= goodsInfoBean.getData().getStock()) {
                    int addNum1 = Integer.valueOf(tvNum.getText().toString());
                    if (isF2){
                        GoodsClassCarUtils.addCar(mContext, goodsId, addNum1, goodsInfoBean.getData().getStepLength(), goodsInfoBean.getData().getStock(), goodsInfoBean.getData().getSingleNumber(), goodsInfoBean.getData().getCanBuyNumber(), new GoodsClassCarUtils.ShopCarEditCallBack() {
                            @Override
                            public void callBack(int num) {
                                // After the first add, the details are reloaded, which also
                                // refreshes the cart badge, and the stepper replaces the add
                                // button.
                                goods_info(goodsId);
                                tvNum.setText(num + "");
                                ivAddCar.setVisibility(View.GONE);
                                rlCarBg.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void exceedMaxCallBack() {

                            }
                        });
                    }else {
                        ShopCarUtils.addCar(mContext, goodsId, addNum1, goodsInfoBean.getData().getStepLength(), goodsInfoBean.getData().getStock(), goodsInfoBean.getData().getSingleNumber(), goodsInfoBean.getData().getCanBuyNumber(), true, new ShopCarUtils.ShopCarEditCallBack() {
                            @Override
                            public void callBack(int num) {
                                goods_info(goodsId);
                                tvNum.setText(num + "");
                                ivAddCar.setVisibility(View.GONE);
                                rlCarBg.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void exceedMaxCallBack() {

                            }
                        });
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void goods_info(int id) {
        Map<String, String> map = new HashMap<>();
        // The consumerId stored in SpUtils is cast to int and sent as text, or as "-1" when
        // nothing is stored.
        map.put("consumerId", "" + (int) SpUtils.get(mContext, "consumerId", -1));
        map.put("goodsId", "" + id);
        HttpAction.getInstance().goods_infoNew(map).subscribe(new BaseObserver<GoodsInfoBeanNew>() {
            @Override
            public void onSuccess(GoodsInfoBeanNew bean) {
                goodsInfoBean = bean;
                // sellPrice is handed to SpannableStringUtils as the server gave it, with size 70,
                // while the franchisee price below is divided by 100 first.
                tvPrice.setText(SpannableStringUtils.setTextSize(bean.getData().getSellPrice(), 70));
                tvPrice11.setText("/" + bean.getData().getUnit());
                // franchiseePrice is a count of hundredths: "1250" becomes 12.5 before
                // PriceUtils.format_price formats it.
                String s = "加盟价 ¥" + PriceUtils.format_price(Double.valueOf(bean.getData().getFranchiseePrice()) / 100) + "/" + bean.getData().getUnit();
                SpannableString spannableString = new SpannableString(s);
                // The colour span covers only the last two characters, which are the slash and the
                // unit when the unit is a single character.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.s3)), s.length() - 2, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPrice111.setText(spannableString);
                tvName.setText(bean.getData().getGoodsName());

                // Weight figures appear only when grossWeightMin is positive; otherwise all four
                // labels show "--".
                if (bean.getData().getGrossWeightMin() > 0) {
                    tvGrossWeight.setText("约" + bean.getData().getGrossWeightMin() + "~" + bean.getData().getGrossWeightMax() + "斤");
                    tvNetWeight.setText("约" + bean.getData().getNetWeightMin() + "~" + bean.getData().getNetWeightMax() + "斤");
                    // The per-jin price divides by the largest gross weight: a sellPrice of "3000"
                    // with grossWeightMax 10 gives 30.0 / 10 = 3.0.
                    double priceForOne = Double.valueOf(bean.getData().getSellPrice()) / 100 / bean.getData().getGrossWeightMax();
                    double priceForOne_F = Double.valueOf(bean.getData().getFranchiseePrice()) / 100 / bean.getData().getGrossWeightMax();
                    tvNetUnitPrice.setText("约" + PriceUtils.format_price(priceForOne) + "/斤");
                    tvNetUnitJmjPrice.setText("约" + PriceUtils.format_price(priceForOne_F) + "/斤");
                } else {
                    tvGrossWeight.setText("--");
                    tvNetWeight.setText("--");
                    tvNetUnitPrice.setText("--");
                    tvNetUnitJmjPrice.setText("--");
                }
                tvKc.setText("库存：" + bean.getData().getStock());
                tvAfterSales.setText(TextUtils.isEmpty(bean.getData().getAfterSalesStandard()) ? "" : bean.getData().getAfterSalesStandard());
                tvNote.setText("备注：" + bean.getData().getRemark());

                // The stepper replaces the add button only when the product is already in the cart
                // and canBuyNumber does not exceed stock; this block never switches it back.
                if (bean.getData().getCarNum() > 0) {
                    if (bean.getData().getCanBuyNumber() <= bean.getData().getStock()) {
                        ivAddCar.setVisibility(View.GONE);
                        rlCarBg.setVisibility(View.VISIBLE);
                    }
                }
                // canBuyNumber above stock selects the out-of-stock drawable, which matches the
                // condition checked by the add-to-cart click.
                if (bean.getData().getCanBuyNumber() > bean.getData().getStock()) {
                    ivAddCar.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_product_kc));
                } else {
                    ivAddCar.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_car_detail));
                }
                tvNum.setText("" + bean.getData().getCarNum());

                // INVISIBLE hides the badge when the cart is empty but keeps its layout space.
                if (bean.getShoppingCartNum() == 0) {
                    tvProductNum.setVisibility(View.INVISIBLE);
                } else {
                    tvProductNum.setVisibility(View.VISIBLE);
                }
                tvProductNum.setText(bean.getShoppingCartNum() + "");
                num_copy = bean.getData().getCarNum();

                // reloads happen after cart changes, so drop the previous pictures first
                mData.clear();
                for (int i = 0; i < bean.getData().getGoodsPicList().size(); i++) {
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.imgUrl = bean.getData().getGoodsPicList().get(i).getGoodsPic();
                    bannerItem.title = "";
                    mData.add(bannerItem);
                }
                // The banner is rebuilt only after mData is refilled, because setSource receives
                // the same list object.
                sib_simple_usage();

                if (TextUtils.isEmpty(bean.getData().getVideoUrl())) {
                    ivPlay.setVisibility(View.GONE);
                } else {
                    ivPlay.setVisibility(View.VISIBLE);
                }
                // The indicator is reset to the first page, and its total equals mData.size()
                // because both come from the same picture list.
                tvIndicator.setText(1 + "/" + bean.getData().getGoodsPicList().size());

                List<GoodsInfoBeanNew.SpecsList> specsList = bean.getData().getSpecsList();
                // Both lists are replaced as a whole on every load, so a reload after a cart
                // change drops the previous rows.
                formatAdpter.replaceData(specsList);
                imageAdpter.replaceData(bean.getData().getGoodsIntroduceList());

            }

            @Override
            public void onError(String message) {
                // On failure only a toast is shown, and goodsInfoBean keeps its earlier value,
                // which is null if no load has succeeded yet.
                ToastUtil.showShort(mContext, message);
            }
        });

    }

    @Override
    public int setLayout() {
        return R.layout.activity_product_details_layout_new;
    }
}

/*
 * Shows the details of one redeemed gift order. initData reads the order id from the launching
 * intent and requests that order. The response fills the picture, name, courier, tracking number,
 * order number, order time and a combined recipient line. Two copy views put the tracking number
 * or the order number on the clipboard, taking whatever text those views hold at the moment of the
 * tap.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.GiftOrderInfoBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.CopyUtils;
import com.solterix.pxt.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class YdhDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_order_pic)
    ImageView ivOrderPic;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_wl)
    TextView tvWl;
    @BindView(R.id.tv_kd_no)
    TextView tvKdNo;
    @BindView(R.id.tv_kdno_copy)
    TextView tvKdnoCopy;
    @BindView(R.id.tv_dd_no)
    TextView tvDdNo;
    @BindView(R.id.tv_ddno_copy)
    TextView tvDdnoCopy;
    @BindView(R.id.tv_dh_date)
    TextView tvDhDate;
    @BindView(R.id.tv_sh_info)
    TextView tvShInfo;

    @Override
    public void initView() {
        setTitle_back("已兑换");
    }

    @Override
    public void initData() {
        // A missing extra defaults to -1, and concatenation turns the int into a string, so 42
        // becomes "42" and a missing id becomes "-1".
        giftOrder_info(getIntent().getIntExtra("giftOrderId",-1)+"");
    }




    /**
     * 兑换详情
     * @param giftOrderId
     */
    public void giftOrder_info(String giftOrderId){
        // The request carries only this single key-value pair.
        Map<String,String> map=new HashMap<>();
        map.put("giftOrderId",giftOrderId);
        HttpAction.getInstance().giftOrder_info(map)
                .subscribe(new BaseObserver<GiftOrderInfoBean>() {
                    @Override
                    public void onSuccess(GiftOrderInfoBean baseDataBean) {
                        GiftOrderInfoBean.DataBean binfo=baseDataBean.getData();
                        // Glide shows ic_default while the image loads and also when it fails to
                        // load.
                        Glide.with(mContext).load(binfo.getGiftPic())
                                .placeholder(R.drawable.ic_default)
                                .error(R.drawable.ic_default)
                                .into(ivOrderPic);
                        tvOrderTitle.setText(binfo.getGiftName());
                        tvWl.setText(binfo.getExpressCompany());
                        tvKdNo.setText(binfo.getExpressNo());
                        tvDdNo.setText(binfo.getOrderNo());
                        tvDhDate.setText(binfo.getOrderTime());
                        // The recipient's name, phone and address are joined with commas, so N, P
                        // and A produce "N,P,A". A null part appears as the text "null" because of
                        // string concatenation.
                        tvShInfo.setText(binfo.getConsignee()+","+binfo.getConsigneePhone()+","+binfo.getConsigneeAddress());
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showShort(mContext,message);
                    }
                });
    }



    @Override
    public int setLayout() {
        return R.layout.activity_ydh_details_layout;
    }


    @OnClick({
            R.id.tv_ddno_copy,
            R.id.tv_kdno_copy
    })
    public void onClick(View view) {
        // The clicked view's id picks which number to copy. The copied text is read from the view,
        // so a tap before the response arrives copies the layout's initial text.
        switch (view.getId()) {
            case R.id.tv_ddno_copy:
                CopyUtils.copyContentToClipboard(tvDdNo.getText().toString(),mContext);
                break;
            case R.id.tv_kdno_copy:
                CopyUtils.copyContentToClipboard(tvKdNo.getText().toString(),mContext);
                break;
        }
    }
}

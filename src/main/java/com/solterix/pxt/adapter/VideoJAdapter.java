/*
 * Binds one episode button per item, labelled with the episode number.
 */
package com.solterix.pxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.VideoInfoBean;

public class VideoJAdapter extends BaseQuickAdapter<VideoInfoBean.DataBean.SerialVideoResBean, BaseViewHolder> {


    public VideoJAdapter() {
        super(R.layout.item_video_j_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoInfoBean.DataBean.SerialVideoResBean item) {
        // An isChoose of 0 gets the normal background, and any other value gets the pressed one.
        // Both branches set the background, so a recycled button always takes the current item's
        // state.
        if (item.getIsChoose() == 0) {
            helper.setBackgroundRes(R.id.tv_j, R.drawable.shape_video_j_bg);
        } else {
            helper.setBackgroundRes(R.id.tv_j, R.drawable.shape_video_j_pressed_bg);
        }
        helper.setText(R.id.tv_j, item.getVideoNum() + "");
    }
}

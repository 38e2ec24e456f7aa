/*
 * Binds video cards, each with a cover picture, the video name and an episode status line.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.VideoInfoBean;

public class VideoTJAdapter extends BaseQuickAdapter<VideoInfoBean.DataBean, BaseViewHolder> {


    public VideoTJAdapter() {
        super(R.layout.item_tj_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoInfoBean.DataBean item) {
        // The cover shows ic_default while it loads and again if loading fails.
        Glide.with(mContext)
                .load(item.getVideoPic())
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .into((ImageView) helper.getView(R.id.riv_pic));
        // A status of 1 shows the episode it is updated to. Every other status shows "已完结".
        helper.setText(R.id.tv_title, item.getVideoName())
                .setText(R.id.tv_j, item.getVideoStatus() == 1 ? "更新至" + item.getVideoNum() + "集" : "已完结");

    }
}

/*
 * Shows serial video rows with a cover image, a title and a status label taken from videoStatus.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.VideoListBean;

public class LzAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {
    public LzAdapter() {
        super(R.layout.item_lz_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RowsBean item) {
        // The default image stands in while the cover loads or when it fails.
        Glide.with(mContext)
                .load(item.getVideoPic())
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .into((ImageView) helper.getView(R.id.riv));

        // videoStatus 1 shows the ongoing label; any other value shows the finished label.
        helper.setText(R.id.tv_title, item.getVideoName())
                .setText(R.id.tv_status, item.getVideoStatus() == 1 ? "连载中" : "已完结");
    }
}

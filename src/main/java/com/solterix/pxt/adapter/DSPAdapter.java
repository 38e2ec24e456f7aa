/*
 * Binds one video tile from a row bean, loading the cover image into the riv view and writing the
 * name, star count and play count.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.VideoListBean;

public class DSPAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {
    public DSPAdapter() {
        super(R.layout.item_dsp_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RowsBean item) {
        Glide.with(mContext).load(item.getVideoPic())
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .into((ImageView) helper.getView(R.id.riv));

        // The numeric counts are turned into strings because setText with an int argument is taken
        // as a string resource id.
        helper.setText(R.id.tv_name, item.getMonkName()).setText(R.id.tv_star, item.getStarNum() + "").setText(R.id.tv_palys, item.getPlayNum() + "");
    }
}

/*
 * Shows product detail images, passing each URL string and the row's iv view to
 * GlideUtils.getGlide for loading.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.utils.GlideUtils;

public class PtDAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PtDAdapter() {
        super(R.layout.item_pd_d_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // GlideUtils.getGlide does the loading, so any placeholder or error image depends on that
        // helper.
        GlideUtils.getGlide(mContext, item, (ImageView) helper.getView(R.id.iv));
    }
}

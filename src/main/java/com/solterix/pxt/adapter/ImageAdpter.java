/*
 * Shows product images in a list, loading each URL string into the iv view of the item layout.
 */
package com.solterix.pxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;

public class ImageAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdpter() {
        super(R.layout.item_product_image_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Placeholder and error both use ic_default, so a slow or failed URL still fills the cell.
        Glide.with(mContext)
                .load(item)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .into((ImageView) helper.getView(R.id.iv));
    }
}

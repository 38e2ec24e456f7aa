/*
 * Shows strings as tags like the default tag adapter, but with its own item layout. The TextView
 * found by tv_tag is used directly as the holder.
 */
package com.solterix.pxt.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solterix.pxt.R;

public class FlowTagAdapter extends BaseTagAdapter<String, TextView> {
    public FlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View convertView) {
        return convertView.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView viewHolder, String item, int position) {
        viewHolder.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag;
    }
}

/*
 * Shows plain strings as tags using the default flow-tag item layout. The TextView found by id
 * serves as the holder, and each string becomes its text.
 */
package com.solterix.pxt.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solterix.pxt.R;

/**
 * @describe 默认的Tag适配器实现
 */
public class DefaultFlowTagAdapter extends BaseTagAdapter<String, TextView> {

    public DefaultFlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View convertView) {
        // The TextView itself acts as the holder, so no separate holder class is needed.
        return convertView.findViewById(R.id.tv_tag_item);
    }

    @Override
    protected void convert(TextView viewHolder, String item, int position) {
        viewHolder.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xui_adapter_default_flow_tag_item;
    }
}

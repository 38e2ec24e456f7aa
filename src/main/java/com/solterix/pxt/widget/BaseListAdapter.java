/*
 * Supplies getView for list adapters that reuse row views through a holder stored in each row's
 * tag. A new row is inflated from the subclass's layout and given a holder built by newViewHolder.
 * A recycled row gets its holder back from the tag instead. Either way, the subclass's convert
 * fills the holder with the item at that position.
 */
package com.solterix.pxt.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseListAdapter<T, H> extends XListAdapter<T> {

    public BaseListAdapter(Context context) {
        super(context);
    }

    public BaseListAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public BaseListAdapter(Context context, T[] data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H h;
        if (convertView == null) {
            convertView = View.inflate(getContext(), getLayoutId(), null);
            h = newViewHolder(convertView);
            convertView.setTag(h);
        } else {
            // The unchecked cast assumes every recycled view came from this method, so its tag
            // holds an H.
            h = (H) convertView.getTag();
        }

        T item = getItem(position);
        // A null item skips binding, so a recycled row keeps whatever it last displayed.
        if (item != null) {
            convert(h, item, position);
        }
        return convertView;
    }

    /**
     * 创建ViewHolder
     *
     * @param convertView convertView
     * @return ViewHolder
     */
    protected abstract H newViewHolder(View convertView);

    /**
     * 获取layoutId
     *
     * @return layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 渲染视图
     *
     * @param h        ViewHolder
     * @param item     item
     * @param position 位置
     */
    protected abstract void convert(H h, T item, int position);
}

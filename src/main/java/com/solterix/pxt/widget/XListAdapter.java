/*
 * Base for ListView adapters. It holds its own list, filled once in the constructor from a List or
 * an array. Subclasses supply getView and read rows through getItem, while the count comes from
 * that list and each id is the row's position.
 */
package com.solterix.pxt.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List adapter over a copy of the given items.
 */
public abstract class XListAdapter<T> extends BaseAdapter {
    private final Context mContext;
    /**
     * Nothing here changes this list after construction, so later edits to the caller's list do
     * not show up in the adapter.
     */
    private final List<T> mData = new ArrayList<>();

    /**
     * Starts empty: getCount returns 0 and every getItem call returns null.
     */
    public XListAdapter(Context context) {
        mContext = context;
    }

    public XListAdapter(Context context, List<T> data) {
        this(context);
        mData.addAll(data);
    }

    public XListAdapter(Context context, T[] data) {
        this(context);
        Collections.addAll(mData, data);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * null when position is out of range.
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, for example row 3 has id 3.
        return position;
    }
}

package com.solterix.pxt.widget;

import android.content.Context;

/**
 * Base of the tag adapters (one tag text per row).
 */
public abstract class BaseTagAdapter<T, H> extends BaseListAdapter<T, H> {

    public BaseTagAdapter(Context context) {
        super(context);
    }
}

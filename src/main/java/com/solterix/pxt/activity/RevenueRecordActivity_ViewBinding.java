/*
 * Connects `RevenueRecordActivity`'s list and refresh-layout fields to the views in its layout,
 * and clears them again on `unbind`.
 */
package com.solterix.pxt.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RevenueRecordActivity_ViewBinding implements Unbinder {
    private RevenueRecordActivity target;

    public RevenueRecordActivity_ViewBinding(RevenueRecordActivity target) {
        // Without an explicit root, the views are looked up from the window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RevenueRecordActivity_ViewBinding(RevenueRecordActivity target, View source) {
        this.target = target;

        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RevenueRecordActivity target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv = null;
        target.srl = null;
    }
}

/*
 * Connects `SettingActivity`'s five text views to the layout and sends clicks on each of them to
 * its single `onClick` handler, which switches on the view id. Each clicked view is kept in a
 * field so that `unbind` can remove its listener. `unbind` then clears both the target's fields
 * and these references.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These fields hold the views that carry click listeners, so the listeners can be detached in
     * `unbind` even after the target's fields are nulled.
     */
    private View aboutClickView;
    private View yjClickView;
    private View kfClickView;
    private View exitClickView;
    private View zxClickView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;


        // `findRequiredView` throws if the id is absent, and `castView` throws if the view is not
        // a `TextView`. The error message names the field and method that needed it.
        target.tvAbout = Utils.castView(aboutClickView=Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'"), R.id.tv_about, "field 'tvAbout'",TextView.class);
        // A debouncing listener ignores further clicks that arrive while one is still being
        // handled, so a quick double tap cannot open the logout or deletion dialog twice.
        aboutClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvYj = Utils.castView(yjClickView=Utils.findRequiredView(source, R.id.tv_yj, "field 'tvYj' and method 'onClick'"), R.id.tv_yj, "field 'tvYj'",TextView.class);
        yjClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvKf = Utils.castView(kfClickView=Utils.findRequiredView(source, R.id.tv_kf, "field 'tvKf' and method 'onClick'"),R.id.tv_kf,"field 'tvKf'",TextView.class);
        kfClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvExit = Utils.castView(exitClickView=Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'"),R.id.tv_exit,"field 'tvExit'",TextView.class);
        exitClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvzx = Utils.castView(zxClickView=Utils.findRequiredView(source, R.id.tv_zx, "field 'tvzx' and method 'onClick'"),R.id.tv_zx,"field 'tvzx'",TextView.class);
        zxClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against a second `unbind`, which would otherwise fail on the already-nulled click
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAbout = null;
        target.tvYj = null;
        target.tvKf = null;
        target.tvExit = null;
        target.tvzx = null;

        // Listeners are removed before the references are dropped, so the views no longer keep the
        // activity alive through their listeners.
        aboutClickView.setOnClickListener(null);
        aboutClickView = null;

        yjClickView.setOnClickListener(null);
        yjClickView = null;

        kfClickView.setOnClickListener(null);
        kfClickView = null;

        exitClickView.setOnClickListener(null);
        exitClickView = null;

        zxClickView.setOnClickListener(null);
        zxClickView = null;
    }
}

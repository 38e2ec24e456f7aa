/*
 * Binds YdhDetailsActivity's nine view fields by id and attaches click listeners to the two copy
 * views. Both listeners forward to the activity's onClick, which tells the two apart by view id.
 * unbind nulls the fields, detaches the listeners and fails if it is called a second time.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class YdhDetailsActivity_ViewBinding implements Unbinder {
  private YdhDetailsActivity target;

  /**
   * These references are kept only so that unbind can remove the listeners after the activity's
   * own fields are cleared.
   */
  private View kdnoCopyView;
  private View ddnoCopyView;

  public YdhDetailsActivity_ViewBinding(YdhDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YdhDetailsActivity_ViewBinding(YdhDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvWl = Utils.findRequiredViewAsType(source, R.id.tv_wl, "field 'tvWl'", TextView.class);
    target.tvKdNo = Utils.findRequiredViewAsType(source, R.id.tv_kd_no, "field 'tvKdNo'", TextView.class);
    // findRequiredView is used here instead of findRequiredViewAsType because the same view also
    // needs a listener. castView then checks that it is a TextView before storing it in the field.
    view = Utils.findRequiredView(source, R.id.tv_kdno_copy, "field 'tvKdnoCopy' and method 'onClick'");
    target.tvKdnoCopy = Utils.castView(view, R.id.tv_kdno_copy, "field 'tvKdnoCopy'", TextView.class);
    kdnoCopyView = view;
    // DebouncingOnClickListener passes the click to the activity's onClick, and the view's id
    // there selects the copy branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDdNo = Utils.findRequiredViewAsType(source, R.id.tv_dd_no, "field 'tvDdNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ddno_copy, "field 'tvDdnoCopy' and method 'onClick'");
    target.tvDdnoCopy = Utils.castView(view, R.id.tv_ddno_copy, "field 'tvDdnoCopy'", TextView.class);
    ddnoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDhDate = Utils.findRequiredViewAsType(source, R.id.tv_dh_date, "field 'tvDhDate'", TextView.class);
    target.tvShInfo = Utils.findRequiredViewAsType(source, R.id.tv_sh_info, "field 'tvShInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    YdhDetailsActivity target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderPic = null;
    target.tvOrderTitle = null;
    target.tvWl = null;
    target.tvKdNo = null;
    target.tvKdnoCopy = null;
    target.tvDdNo = null;
    target.tvDdnoCopy = null;
    target.tvDhDate = null;
    target.tvShInfo = null;

    // Removing the listeners stops the views from calling into the activity after it has been
    // unbound.
    kdnoCopyView.setOnClickListener(null);
    kdnoCopyView = null;
    ddnoCopyView.setOnClickListener(null);
    ddnoCopyView = null;
  }
}

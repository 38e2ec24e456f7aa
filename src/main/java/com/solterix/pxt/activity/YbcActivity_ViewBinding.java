/*
 * Binds the eight views of the order detail screen onto YbcActivity's fields and sets them to null
 * again on unbind. No view gets a listener, so no views are kept for detaching.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class YbcActivity_ViewBinding implements Unbinder {
  private YbcActivity target;

  public YbcActivity_ViewBinding(YbcActivity target) {
    // Searches from the window's decor view, so the activity's layout has to be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public YbcActivity_ViewBinding(YbcActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is missing or the view has a
    // different type.
    target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderGg = Utils.findRequiredViewAsType(source, R.id.tv_order_gg, "field 'tvOrderGg'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvBcDate = Utils.findRequiredViewAsType(source, R.id.tv_bc_date, "field 'tvBcDate'", TextView.class);
    target.tvBcMoney = Utils.findRequiredViewAsType(source, R.id.tv_bc_money, "field 'tvBcMoney'", TextView.class);
    target.tvTkDate = Utils.findRequiredViewAsType(source, R.id.tv_tk_date, "field 'tvTkDate'", TextView.class);
    target.tvTkMoney = Utils.findRequiredViewAsType(source, R.id.tv_tk_money, "field 'tvTkMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    YbcActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderPic = null;
    target.tvOrderTitle = null;
    target.tvOrderGg = null;
    target.tvOrderMoney = null;
    target.tvBcDate = null;
    target.tvBcMoney = null;
    target.tvTkDate = null;
    target.tvTkMoney = null;
  }
}

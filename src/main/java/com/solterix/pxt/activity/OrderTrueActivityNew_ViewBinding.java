/*
 * ButterKnife binding for OrderTrueActivityNew: the constructor looks up the total text, pay
 * button and RecyclerView in the given root view and stores them into the activity's fields,
 * failing when any is missing or of the wrong type. The one-argument form uses the window's decor
 * view as root.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class OrderTrueActivityNew_ViewBinding implements Unbinder {
  private OrderTrueActivityNew target;

  public OrderTrueActivityNew_ViewBinding(OrderTrueActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderTrueActivityNew_ViewBinding(OrderTrueActivityNew target, View source) {
    this.target = target;

    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderTrueActivityNew target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllPrice = null;
    target.ivPay = null;
    target.rlv = null;
  }
}

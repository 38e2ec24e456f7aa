/*
 * ButterKnife binding for OrderTrueActivity: the constructor finds each required view in the root
 * view and assigns it to the activity's field. For three views, the two address boxes and the
 * order pay button, it also installs a click listener that forwards to target.onClick. Those three
 * views are kept in fields so unbind can detach their listeners later. unbind nulls every bound
 * field and releases the listeners, and a second call throws.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class OrderTrueActivity_ViewBinding implements Unbinder {
  private OrderTrueActivity target;

  /**
   * Each of these fields keeps one clickable view only so unbind can remove its listener; all
   * three are set in the constructor and cleared in unbind.
   */
  private View view7f0902ef;

  private View view7f0902f0;

  private View view7f0901ce;

  public OrderTrueActivity_ViewBinding(OrderTrueActivity activity) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  public OrderTrueActivity_ViewBinding(final OrderTrueActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    // findRequiredView reports an error naming this description when the id is absent, and
    // castView then checks the type, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_address_choose, "field 'rlAddressChoose' and method 'onClick'");
    target.rlAddressChoose = Utils.castView(view, R.id.rl_address_choose, "field 'rlAddressChoose'", RelativeLayout.class);
    view7f0902ef = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the address box
    // results in a single target.onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_chooseed, "field 'rlAddressChooseed' and method 'onClick'");
    target.rlAddressChooseed = Utils.castView(view, R.id.rl_address_chooseed, "field 'rlAddressChooseed'", RelativeLayout.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderGg = Utils.findRequiredViewAsType(source, R.id.tv_order_gg, "field 'tvOrderGg'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_all_money, "field 'tvOrderAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_pay, "field 'ivOrderPay' and method 'onClick'");
    target.ivOrderPay = Utils.castView(view, R.id.iv_order_pay, "field 'ivOrderPay'", ImageView.class);
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderTrueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddAddress = null;
    target.rlAddressChoose = null;
    target.iv1 = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.iv2 = null;
    target.rlAddressChooseed = null;
    target.ivOrderPic = null;
    target.tvOrderTitle = null;
    target.tvOrderGg = null;
    target.tvOrderMoney = null;
    target.tvOrderAllMoney = null;
    target.ivOrderPay = null;

    // Detaching the listeners matters because the views can outlive the binding and would
    // otherwise keep a reference to the activity through target.onClick.
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}

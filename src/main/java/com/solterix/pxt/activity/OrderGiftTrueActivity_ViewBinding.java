/*
 * Binds the views of an OrderGiftTrueActivity layout to the activity's fields and sends clicks on
 * three of them to the activity's onClick. The constructor finds each required view under a source
 * root, casts it and stores it on the target. It also keeps its own references to the three
 * clickable views so that unbind can later remove their listeners. unbind must follow construction
 * and may run only once; it clears every field it set and then detaches the click listeners.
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

public class OrderGiftTrueActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings have already been released.
   */
  private OrderGiftTrueActivity target;

  /**
   * Kept only so unbind can remove the listener added in the constructor; the two view fields
   * below serve the same purpose.
   */
  private View rlAddressChooseView;

  private View rlAddressChooseedView;

  private View ivOrderPayView;

  public OrderGiftTrueActivity_ViewBinding(OrderGiftTrueActivity target) {
    // The window's decor view is the lookup root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderGiftTrueActivity_ViewBinding(final OrderGiftTrueActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    // Clickable views are fetched untyped first so the same View can take a listener, and are then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_address_choose, "field 'rlAddressChoose' and method 'onClick'");
    target.rlAddressChoose = Utils.castView(view, R.id.rl_address_choose, "field 'rlAddressChoose'", RelativeLayout.class);
    rlAddressChooseView = view;
    // DebouncingOnClickListener turns a burst of rapid taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_chooseed, "field 'rlAddressChooseed' and method 'onClick'");
    target.rlAddressChooseed = Utils.castView(view, R.id.rl_address_chooseed, "field 'rlAddressChooseed'", RelativeLayout.class);
    rlAddressChooseedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_all_money, "field 'tvOrderAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_pay, "field 'ivOrderPay' and method 'onClick'");
    target.ivOrderPay = Utils.castView(view, R.id.iv_order_pay, "field 'ivOrderPay'", ImageView.class);
    ivOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderGiftTrueActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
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
    target.tvOrderMoney = null;
    target.tvOrderAllMoney = null;
    target.ivOrderPay = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    rlAddressChooseView.setOnClickListener(null);
    rlAddressChooseView = null;
    rlAddressChooseedView.setOnClickListener(null);
    rlAddressChooseedView = null;
    ivOrderPayView.setOnClickListener(null);
    ivOrderPayView = null;
  }
}

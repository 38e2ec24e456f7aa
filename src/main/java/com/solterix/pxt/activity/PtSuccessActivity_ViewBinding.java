/*
 * Attaches a PtSuccessActivity to the views of its layout and detaches it again. The constructor
 * looks up eleven views by id into the activity's fields. The two copy texts also get debounced
 * listeners that forward to the activity's onClick, which switches on the view id. unbind clears
 * the fields and then removes those two listeners.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class PtSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the binding has already been released.
   */
  private PtSuccessActivity target;

  /**
   * The two copy views, kept so their listeners can be removed later.
   */
  private View kdnoCopyClickable;
  private View ddnoCopyClickable;

  /**
   * Searches the window's decor view, so the layout must be set before this runs.
   */
  public PtSuccessActivity_ViewBinding(PtSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view class throws IllegalStateException with a message naming the
   * field.
   */
  public PtSuccessActivity_ViewBinding(final PtSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderGg = Utils.findRequiredViewAsType(source, R.id.tv_order_gg, "field 'tvOrderGg'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvWl = Utils.findRequiredViewAsType(source, R.id.tv_wl, "field 'tvWl'", TextView.class);
    target.tvKdNo = Utils.findRequiredViewAsType(source, R.id.tv_kd_no, "field 'tvKdNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kdno_copy, "field 'tvKdnoCopy' and method 'onClick'");
    target.tvKdnoCopy = Utils.castView(view, R.id.tv_kdno_copy, "field 'tvKdnoCopy'", TextView.class);
    kdnoCopyClickable = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDdNo = Utils.findRequiredViewAsType(source, R.id.tv_dd_no, "field 'tvDdNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ddno_copy, "field 'tvDdnoCopy' and method 'onClick'");
    target.tvDdnoCopy = Utils.castView(view, R.id.tv_ddno_copy, "field 'tvDdnoCopy'", TextView.class);
    ddnoCopyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDhDate = Utils.findRequiredViewAsType(source, R.id.tv_dh_date, "field 'tvDhDate'", TextView.class);
    target.tvShInfo = Utils.findRequiredViewAsType(source, R.id.tv_sh_info, "field 'tvShInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PtSuccessActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderPic = null;
    target.tvOrderTitle = null;
    target.tvOrderGg = null;
    target.tvOrderMoney = null;
    target.tvWl = null;
    target.tvKdNo = null;
    target.tvKdnoCopy = null;
    target.tvDdNo = null;
    target.tvDdnoCopy = null;
    target.tvDhDate = null;
    target.tvShInfo = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    kdnoCopyClickable.setOnClickListener(null);
    kdnoCopyClickable = null;
    ddnoCopyClickable.setOnClickListener(null);
    ddnoCopyClickable = null;
  }
}

/*
 * Binds two text views in a PaySuccessActivity layout to its fields and sends clicks on both to
 * the activity's single onClick. The one-argument constructor searches the window's decor view,
 * and the two-argument one looks up each view by id and casts it. It also keeps its own reference
 * to each view so unbind can later remove the listener. unbind may run only once.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Held only so unbind can remove the home view's click listener; view7f09046f plays the same
   * role for the share view.
   */
  private View view7f09046e;

  private View view7f09046f;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_success_home, "field 'tv_success_home' and method 'onClick'");
    target.tv_success_home = Utils.castView(view, R.id.tv_success_home, "field 'tv_success_home'", TextView.class);
    view7f09046e = view;
    // Butterknife's debouncing listener drops a click that follows too closely on one already
    // handled, then forwards to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success_share, "field 'tv_success_share' and method 'onClick'");
    target.tv_success_share = Utils.castView(view, R.id.tv_success_share, "field 'tv_success_share'", TextView.class);
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_success_home = null;
    target.tv_success_share = null;

    view7f09046e.setOnClickListener(null);
    view7f09046e = null;
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
  }
}

/*
 * Connects MainActivity to its inflated layout: the constructor looks up each bound view by id
 * under the source view, stores it in the activity's field, and gives the seven tab buttons
 * debouncing click listeners that forward to MainActivity.onClick. The clickable views are also
 * kept here so unbind can detach their listeners after clearing every field, and unbind may run
 * only once per binding.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * to remove the listeners.
   */
  private View ll1ClickView;
  private View ll2gClickView;
  private View ll2ClickView;
  private View ll3ClickView;
  private View ll4ClickView;
  private View ll3gClickView;
  private View ll5ClickView;

  /**
   * Searches from the window's decor view, so any view in the activity's layout can be found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type, so a layout mismatch shows up here rather than as a null later.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // Buttons are found as plain views first, so one reference can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv2g = Utils.findRequiredViewAsType(source, R.id.iv_2g, "field 'iv2g'", ImageView.class);
    target.tv2g = Utils.findRequiredViewAsType(source, R.id.tv_2g, "field 'tv2g'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2g, "field 'll2g' and method 'onClick'");
    target.ll2g = Utils.castView(view, R.id.ll_2g, "field 'll2g'", LinearLayout.class);
    ll2gClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv3g = Utils.findRequiredViewAsType(source, R.id.iv_3g, "field 'iv3g'", ImageView.class);
    target.tv3g = Utils.findRequiredViewAsType(source, R.id.tv_3g, "field 'tv3g'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_3g, "field 'll3g' and method 'onClick'");
    target.ll3g = Utils.castView(view, R.id.ll_3g, "field 'll3g'", LinearLayout.class);
    ll3gClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onClick'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    ll5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to views after unbind.
    target.contentLayout = null;
    target.iv1 = null;
    target.tv1 = null;
    target.ll1 = null;
    target.iv2g = null;
    target.tv2g = null;
    target.ll2g = null;
    target.iv2 = null;
    target.tv2 = null;
    target.ll2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.ll3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.ll4 = null;
    target.iv3g = null;
    target.tv3g = null;
    target.ll3g = null;
    target.iv5 = null;
    target.tv5 = null;
    target.ll5 = null;

    // Removing listeners drops the views' references to these listeners and, through them, to the
    // activity.
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2gClickView.setOnClickListener(null);
    ll2gClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    ll4ClickView.setOnClickListener(null);
    ll4ClickView = null;
    ll3gClickView.setOnClickListener(null);
    ll3gClickView = null;
    ll5ClickView.setOnClickListener(null);
    ll5ClickView = null;
  }
}

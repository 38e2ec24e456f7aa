/*
 * Connects Tab5Fragment's annotated fields to views in its layout and routes clicks on the four
 * clickable views to its onClick. The constructor looks up each id, failing when a view is missing
 * or of the wrong type, and keeps the clickable views so unbind can detach their listeners. unbind
 * clears the fragment's fields and those listeners, and it may run only once.
 */
package com.solterix.pxt.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.solterix.pxt.widget.IMMListenerRelativeLayout;

public class Tab5Fragment_ViewBinding implements Unbinder {
  private Tab5Fragment target;

  private View managerCarView;

  private View submitView;

  private View delView;

  private View goView;

  public Tab5Fragment_ViewBinding(final Tab5Fragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_manager_car, "field 'tvManagerCar' and method 'onClick'");
    target.tvManagerCar = Utils.castView(view, R.id.tv_manager_car, "field 'tvManagerCar'", TextView.class);
    managerCarView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, then forwards the
    // click to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onClick'");
    target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGo = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", IMMListenerRelativeLayout.class);
  }

  @Override
  public void unbind() {
    Tab5Fragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManagerCar = null;
    target.rlv = null;
    target.cbAll = null;
    target.tvPrice = null;
    target.ivSubmit = null;
    target.tvDel = null;
    target.tvGo = null;
    target.llGo = null;
    target.llTotal = null;
    target.ll = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    managerCarView.setOnClickListener(null);
    managerCarView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    delView.setOnClickListener(null);
    delView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}

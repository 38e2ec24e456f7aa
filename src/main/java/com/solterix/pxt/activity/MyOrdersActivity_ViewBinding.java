/*
 * Butter Knife binding for the orders screen: it looks up four tab TextViews, the RecyclerView and
 * the refresh layout, and assigns them to the activity's fields. All four tabs share one debounced
 * click route into onClick(View), which tells them apart by the clicked view's id. Each tab view
 * is kept in its own field so unbind can remove its listener after nulling the activity's
 * references.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  /**
   * The four view fields exist only so unbind can reach the tab views whose listeners it must
   * remove.
   */
  private View view7f0903ee;

  private View view7f090485;

  private View view7f09045f;

  private View view7f090484;

  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    // Binds against the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with the quoted description naming the field
    // and method in the error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onClick'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    view7f0903ee = view;
    // Debounced, so a quick second tap does not trigger a second tab switch and reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the single onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yct, "field 'tvYct' and method 'onClick'");
    target.tvYct = Utils.castView(view, R.id.tv_yct, "field 'tvYct'", TextView.class);
    view7f090485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ptcg, "field 'tvPtcg' and method 'onClick'");
    target.tvPtcg = Utils.castView(view, R.id.tv_ptcg, "field 'tvPtcg'", TextView.class);
    view7f09045f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ybc, "field 'tvYbc' and method 'onClick'");
    target.tvYbc = Utils.castView(view, R.id.tv_ybc, "field 'tvYbc'", TextView.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh layout are only assigned to fields; they get no click handlers
    // here.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrdersActivity target = this.target;
    // Running unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllOrder = null;
    target.tvYct = null;
    target.tvPtcg = null;
    target.tvYbc = null;
    target.rlv = null;
    target.srl = null;

    // Listeners are removed from the views themselves, because the activity's fields were already
    // nulled above.
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f09045f.setOnClickListener(null);
    view7f09045f = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
  }
}

/*
 * Connects a Tab4Fragment to the views of its layout through ButterKnife, and later disconnects
 * it. The constructor finds each view by resource id, checks its type and stores it in a field of
 * the target. Twelve of those views also get a click listener that forwards every tap to the one
 * shared target.onClick. unbind undoes all of this: it clears the target's view fields, removes
 * the listeners and forgets the target, so it may run only once after construction.
 */
package com.solterix.pxt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Tab4Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null here means the bindings are
   * already gone.
   */
  private Tab4Fragment target;

  /**
   * Each clickable view is kept here as well as in the target, because unbind clears the target's
   * fields first and still needs these references to remove the listeners.
   */
  private View rlInfoView;
  private View tvBalanceView;
  private View tvTxView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View rlOrdersView;
  private View tvYctView;
  private View tvPtView;
  private View tvYbcView;
  private View ivGiftBannerView;
  private View ll0View;

  public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error; castView then throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onClick'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    // Each clickable view gets its own DebouncingOnClickListener, which drops rapid repeat taps.
    // All twelve call the same target.onClick, so that method must tell them apart by the id of v.
    // The listener holds the final target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views only show data and get no listener; findRequiredViewAsType does the lookup
    // and the type check in one call.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onClick'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    tvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_orders, "field 'rlOrders' and method 'onClick'");
    target.rlOrders = Utils.castView(view, R.id.rl_orders, "field 'rlOrders'", RelativeLayout.class);
    rlOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yct, "field 'tvYct' and method 'onClick'");
    target.tvYct = Utils.castView(view, R.id.tv_yct, "field 'tvYct'", TextView.class);
    tvYctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pt, "field 'tvPt' and method 'onClick'");
    target.tvPt = Utils.castView(view, R.id.tv_pt, "field 'tvPt'", TextView.class);
    tvPtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ybc, "field 'tvYbc' and method 'onClick'");
    target.tvYbc = Utils.castView(view, R.id.tv_ybc, "field 'tvYbc'", TextView.class);
    tvYbcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner is checked as an ImageView, so a layout that uses another widget type for this id
    // fails here when the binding is built.
    view = Utils.findRequiredView(source, R.id.iv_gift_banner, "field 'ivGiftBanner' and method 'onClick'");
    target.ivGiftBanner = Utils.castView(view, R.id.iv_gift_banner, "field 'ivGiftBanner'", ImageView.class);
    ivGiftBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Binds the last of the twelve clickable views and the last field that unbind clears.
    view = Utils.findRequiredView(source, R.id.ll_0, "field 'll0' and method 'onClick'");
    target.ll0 = Utils.castView(view, R.id.ll_0, "field 'll0'", LinearLayout.class);
    ll0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call fail at once with
    // IllegalStateException, before any field is touched again.
    Tab4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read as null, so fragment code that runs after unbind
    // must check for null before using them.
    target.rlInfo = null;
    target.civHead = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvBalance = null;
    target.tvTx = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.rlOrders = null;
    target.tvYct = null;
    target.tvPt = null;
    target.tvYbc = null;
    target.ivGiftBanner = null;
    target.ll0 = null;

    // Removing each listener breaks the link from the view back to the target; the saved View
    // references are used because the target's fields were already cleared above.
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    rlOrdersView.setOnClickListener(null);
    rlOrdersView = null;
    tvYctView.setOnClickListener(null);
    tvYctView = null;
    tvPtView.setOnClickListener(null);
    tvPtView = null;
    tvYbcView.setOnClickListener(null);
    tvYbcView = null;
    ivGiftBannerView.setOnClickListener(null);
    ivGiftBannerView = null;
    ll0View.setOnClickListener(null);
    ll0View = null;
  }
}

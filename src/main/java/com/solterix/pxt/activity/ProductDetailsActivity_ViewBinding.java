/*
 * Connects a ProductDetailsActivity to its layout's views and disconnects it on unbind. The
 * constructor resolves each view by id into the activity's fields. Three of them (back, the go-pt
 * text and the go-yq text) also get a debounced listener that forwards clicks to the activity's
 * onClick. Those three views are kept here so unbind can strip their listeners after clearing the
 * activity's fields.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, serving as the already-unbound marker.
   */
  private ProductDetailsActivity target;

  /**
   * Views whose listeners unbind must remove. Each is the same object as the matching activity
   * field.
   */
  private View ivBackClickable;
  private View goPtClickable;
  private View goYqClickable;

  /**
   * Uses the decor view, so binding must follow setContentView for the required lookups to find
   * anything.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing or wrongly typed view throws IllegalStateException with a message naming the
   * field, leaving the earlier fields assigned.
   */
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickable = view;
    // Repeat clicks are dropped until the debouncer's posted re-enable runs. The forwarded onClick
    // receives the clicked view so it can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.tvPdMoney = Utils.findRequiredViewAsType(source, R.id.tv_pd_money, "field 'tvPdMoney'", TextView.class);
    target.llDownTimer = Utils.findRequiredViewAsType(source, R.id.ll_downTimer, "field 'llDownTimer'", LinearLayout.class);
    target.tvWStart = Utils.findRequiredViewAsType(source, R.id.tv_w_start, "field 'tvWStart'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvPdName = Utils.findRequiredViewAsType(source, R.id.tv_pd_name, "field 'tvPdName'", TextView.class);
    target.tvPdGg = Utils.findRequiredViewAsType(source, R.id.tv_pd_gg, "field 'tvPdGg'", TextView.class);
    target.tvPdCt = Utils.findRequiredViewAsType(source, R.id.tv_pd_ct, "field 'tvPdCt'", TextView.class);
    target.tvPdFh = Utils.findRequiredViewAsType(source, R.id.tv_pd_fh, "field 'tvPdFh'", TextView.class);
    target.tvPdFx = Utils.findRequiredViewAsType(source, R.id.tv_pd_fx, "field 'tvPdFx'", TextView.class);
    target.rlvD = Utils.findRequiredViewAsType(source, R.id.rlv_d, "field 'rlvD'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pd_go_pt, "field 'tvPdGoPt' and method 'onClick'");
    target.tvPdGoPt = Utils.castView(view, R.id.tv_pd_go_pt, "field 'tvPdGoPt'", TextView.class);
    goPtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llPdGoYq gets no listener; clicks for this action are forwarded only from the tv_pd_go_yq
    // view.
    target.llPdGoYq = Utils.findRequiredViewAsType(source, R.id.ll_pd_go_yq, "field 'llPdGoYq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pd_go_yq, "field 'tvPdGoYq' and method 'onClick'");
    target.tvPdGoYq = Utils.castView(view, R.id.tv_pd_go_yq, "field 'tvPdGoYq'", TextView.class);
    goYqClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPdGoYq1 = Utils.findRequiredViewAsType(source, R.id.tv_pd_go_yq_1, "field 'tvPdGoYq1'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null, so callbacks that arrive later must not
    // dereference them.
    target.iv_back = null;
    target.banner = null;
    target.tvIndicator = null;
    target.tvPdMoney = null;
    target.llDownTimer = null;
    target.tvWStart = null;
    target.tvSecond = null;
    target.tvHour = null;
    target.tvMinus = null;
    target.tvPdName = null;
    target.tvPdGg = null;
    target.tvPdCt = null;
    target.tvPdFh = null;
    target.tvPdFx = null;
    target.rlvD = null;
    target.tvPdGoPt = null;
    target.llPdGoYq = null;
    target.tvPdGoYq = null;
    target.tvPdGoYq1 = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    goPtClickable.setOnClickListener(null);
    goPtClickable = null;
    goYqClickable.setOnClickListener(null);
    goYqClickable = null;
  }
}

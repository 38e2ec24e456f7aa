/*
 * Connects GiftDetailsActivity's views to its fields. Each required view is looked up by id under
 * the source view and cast to the field's type. Taps on the back icon and the exchange button are
 * routed to the activity's onClick through debouncing listeners. unbind works once: it clears the
 * fields and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.youth.banner.Banner;

public class GiftDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind; null marks the bindings as already cleared.
   */
  private GiftDetailsActivity target;

  /**
   * The views carrying listeners are kept here so unbind can detach them after the activity's
   * fields are nulled.
   */
  private View view7f0901bc;

  private View view7f090412;

  public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when binding.
    this(target, target.getWindow().getDecorView());
  }

  public GiftDetailsActivity_ViewBinding(final GiftDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.tvGName = Utils.findRequiredViewAsType(source, R.id.tv_g_name, "field 'tvGName'", TextView.class);
    target.tvGGg = Utils.findRequiredViewAsType(source, R.id.tv_g_gg, "field 'tvGGg'", TextView.class);
    target.rlvD = Utils.findRequiredViewAsType(source, R.id.rlv_d, "field 'rlvD'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_g_go_dh, "field 'tvGGoDh' and method 'onClick'");
    target.tvGGoDh = Utils.castView(view, R.id.tv_g_go_dh, "field 'tvGGoDh'", TextView.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.iv_back = null;
    target.banner = null;
    target.tvIndicator = null;
    target.tvGName = null;
    target.tvGGg = null;
    target.rlvD = null;
    target.tvGGoDh = null;

    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
  }
}

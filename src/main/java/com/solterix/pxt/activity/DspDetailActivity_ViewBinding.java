/*
 * Copies the four views of DspDetailActivity's layout into its @BindView fields, looking each one
 * up by id under a source view. unbind clears them again.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DspDetailActivity_ViewBinding implements Unbinder {
  private DspDetailActivity target;

  /**
   * Uses the window's decor view as the root to search, so it must run after the activity's
   * content view is set.
   */
  public DspDetailActivity_ViewBinding(DspDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DspDetailActivity_ViewBinding(DspDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or holds another
    // view type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.llVideoStatus = Utils.findRequiredViewAsType(source, R.id.ll_video_status, "field 'llVideoStatus'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    DspDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
    target.llVideoStatus = null;
    target.ivBack = null;
  }
}

/*
 * Binds YdhActivity's list and refresh-layout fields to their views by id and clears them again.
 * The one-argument constructor uses the window's decor view as the search root, so it should only
 * run after the layout has been set.
 */
package com.solterix.pxt.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YdhActivity_ViewBinding implements Unbinder {
  private YdhActivity target;

  public YdhActivity_ViewBinding(YdhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YdhActivity_ViewBinding(YdhActivity target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YdhActivity target = this.target;
    // unbind can run once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
  }
}

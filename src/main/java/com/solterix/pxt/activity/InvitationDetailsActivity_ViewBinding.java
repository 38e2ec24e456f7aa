/*
 * Connects InvitationDetailsActivity's list and refresh layout to its fields. No click listeners
 * are set, so unbind only clears the target and the two fields. A second unbind throws
 * IllegalStateException.
 */
package com.solterix.pxt.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvitationDetailsActivity_ViewBinding implements Unbinder {
  private InvitationDetailsActivity target;

  public InvitationDetailsActivity_ViewBinding(InvitationDetailsActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationDetailsActivity_ViewBinding(InvitationDetailsActivity target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvitationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind fails the check above.
    this.target = null;

    target.rlv = null;
    target.srl = null;
  }
}

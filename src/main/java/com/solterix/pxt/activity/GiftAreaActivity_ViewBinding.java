/*
 * Copies GiftAreaActivity's gift grid into its rlvG field and clears it on unbind; the other views
 * are looked up in initView instead.
 */
package com.solterix.pxt.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class GiftAreaActivity_ViewBinding implements Unbinder {
  private GiftAreaActivity target;

  public GiftAreaActivity_ViewBinding(GiftAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftAreaActivity_ViewBinding(GiftAreaActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or is not a RecyclerView.
    target.rlvG = Utils.findRequiredViewAsType(source, R.id.rlv_g, "field 'rlvG'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftAreaActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvG = null;
  }
}

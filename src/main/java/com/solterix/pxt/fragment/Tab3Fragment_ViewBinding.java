/*
 * Attaches Tab3Fragment's four view fields by looking each id up in the inflated root, failing if
 * a view is missing or of the wrong type. It then detaches them in unbind by nulling every field.
 * A second unbind throws IllegalStateException because the target reference is cleared on the
 * first call.
 */
package com.solterix.pxt.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Tab3Fragment_ViewBinding implements Unbinder {
  private Tab3Fragment target;

  public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
    this.target = target;

    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.rlvTypeContent = Utils.findRequiredViewAsType(source, R.id.rlv_type_content, "field 'rlvTypeContent'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Tab3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvType = null;
    target.rlvTypeContent = null;
    target.llType = null;
    target.srl = null;
  }
}

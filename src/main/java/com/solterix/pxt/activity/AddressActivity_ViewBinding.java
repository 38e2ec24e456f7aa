/*
 * Connects AddressActivity's layout views to its fields and routes taps on the add icon to its
 * onClick; unbind undoes both. The one-argument constructor searches the activity's whole decor
 * view, so it must run after the content view is set.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view2131296695;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw, naming the quoted field, when an id is
    // missing or has the wrong type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.ivAdd = null;

    view2131296695.setOnClickListener(null);
    view2131296695 = null;
  }
}

/*
 * Binds LoginActivity's agreement text, checkbox and login image from the layout, throwing if any
 * is missing or of the wrong type, and forwards debounced clicks on the login image to onClick
 * with the clicked view, which the switch there uses to pick the action. unbind nulls the three
 * fields and removes the listener; a second call throws because target is cleared first.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Only the login image gets a listener, so it is the one view kept for unbind.
   */
  private View view7f0901df;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvAgreemt = Utils.findRequiredViewAsType(source, R.id.tv_agreemt, "field 'tvAgreemt'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onClick'");
    target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreemt = null;
    target.cb = null;
    target.ivWxLogin = null;

    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
  }
}

/*
 * Butter Knife binding for the nickname screen: it looks up the three views in the activity's
 * layout, stores them in its fields and routes submit clicks to onClick. unbind clears everything
 * it set and may run only once.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class ModityNickNameActivity_ViewBinding implements Unbinder {
  private ModityNickNameActivity target;

  /**
   * Holds the submit view so unbind can detach its click listener after the target's fields are
   * nulled.
   */
  private View view7f09046d;

  public ModityNickNameActivity_ViewBinding(ModityNickNameActivity target) {
    // Searches the window's decor view, so it only works once the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ModityNickNameActivity_ViewBinding(final ModityNickNameActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the quoted text names the field in that error
    // message.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f09046d = view;
    // A debouncing listener, so a rapid repeat tap is dropped instead of sending a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvChar = Utils.findRequiredViewAsType(source, R.id.tv_char, "field 'tvChar'", TextView.class);
  }

  @Override
  public void unbind() {
    ModityNickNameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.tvSubmit = null;
    target.tvChar = null;

    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
  }
}

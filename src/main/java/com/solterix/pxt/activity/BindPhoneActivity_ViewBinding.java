/*
 * Binds BindPhoneActivity's six view fields and sends taps on the clear icon, get-code text and
 * confirm icon to the single onClick(View). It passes the tapped view so the switch there can pick
 * the action by id. Each clickable view is kept in its own field so unbind can detach its
 * listener.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131296703;

  private View view2131297300;

  private View view2131296733;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // civHead and the two EditTexts are bound without listeners. Only views with click bindings
    // are stored in the view fields.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296703 = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_true, "field 'ivTrue' and method 'onClick'");
    target.ivTrue = Utils.castView(view, R.id.iv_true, "field 'ivTrue'", ImageView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.etPhone = null;
    target.ivClear = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.ivTrue = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
  }
}

/*
 * Binds the amount field, the balance text and the confirm image onto WithdrawalWxActivity, and
 * sends clicks on the image to its no-argument onClick. The image view is also kept privately, so
 * unbind can remove its listener after the activity's fields are set to null. unbind can run only
 * once per binding.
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

public class WithdrawalWxActivity_ViewBinding implements Unbinder {
  private WithdrawalWxActivity target;

  /**
   * Kept separately because unbind clears target.ivTxTrue before it detaches the listener.
   */
  private View ivTxTrueView;

  public WithdrawalWxActivity_ViewBinding(WithdrawalWxActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalWxActivity_ViewBinding(final WithdrawalWxActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tx_true, "field 'ivTxTrue' and method 'onClick'");
    target.ivTxTrue = Utils.castView(view, R.id.iv_tx_true, "field 'ivTxTrue'", ImageView.class);
    ivTxTrueView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps; the clicked view is not
    // passed on, because onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalWxActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvBalance = null;
    target.ivTxTrue = null;

    ivTxTrueView.setOnClickListener(null);
    ivTxTrueView = null;
  }
}

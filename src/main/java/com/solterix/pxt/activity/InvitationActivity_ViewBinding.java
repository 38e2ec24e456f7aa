/*
 * Connects InvitationActivity's two text buttons to its fields and routes their taps to its
 * onClick through debouncing listeners. unbind nulls the fields and detaches both listeners. It
 * works once, and a second call throws IllegalStateException.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View viewInvitationDetails;

  private View viewInvitationNow;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.tv_invitation_details, "field 'tvInvitationDetails' and method 'onClick'");
    target.tvInvitationDetails = Utils.castView(view, R.id.tv_invitation_details, "field 'tvInvitationDetails'", TextView.class);
    viewInvitationDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation_now, "field 'tvInvitationNow' and method 'onClick'");
    target.tvInvitationNow = Utils.castView(view, R.id.tv_invitation_now, "field 'tvInvitationNow'", TextView.class);
    viewInvitationNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing, so any later unbind fails the check above.
    this.target = null;

    target.tvInvitationDetails = null;
    target.tvInvitationNow = null;

    viewInvitationDetails.setOnClickListener(null);
    viewInvitationDetails = null;
    viewInvitationNow.setOnClickListener(null);
    viewInvitationNow = null;
  }
}

/*
 * Connects InviteActivity's annotated fields and click handler to its views: the constructor looks
 * up the cover pager and the invite image, failing if either is missing or of the wrong type, and
 * routes debounced clicks on the invite image to onClick. unbind clears both fields and the
 * listener, and throws if called a second time.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.solterix.pxt.widget.gallery.CoverFlowViewPager;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Kept so unbind can remove the click listener from the invite image.
   */
  private View view7f090424;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", CoverFlowViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", ImageView.class);
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.tvInvite = null;

    view7f090424.setOnClickListener(null);
    view7f090424 = null;
  }
}
